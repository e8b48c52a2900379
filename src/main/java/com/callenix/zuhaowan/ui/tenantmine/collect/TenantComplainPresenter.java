/*
 * Sends complaint-list requests through SelectionModel.loadOptions and reports each one to a
 * ComplainListContract.View. Every public method builds its own MyDFCallBack. That callback runs
 * the superclass onStart and onFinish hooks before telling the view that loading started or
 * finished, and checks the envelope status in handleResponse. The presenter keeps no fields, so
 * separate calls share only the model and the view reached through BasePresenter.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplainListContract;
import com.callenix.zuhaowan.ui.tenantmine.model.SelectionModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Loads complaint lists for the View screen. The three load methods send the same request and
 * differ only in which view method gets a successful list: showComplainList, showComplainMore or
 * showComplainRefresh. Every failure goes to showComplainError.
 */
public class TenantComplainPresenter extends BasePresenter implements ComplainListContract.Presenter{
    /**
     * The view is stored by BasePresenter and read back through getView(), which every callback
     * casts to ComplainListContract.View.
     */
    public TenantComplainPresenter(ComplainListContract.View view) {
        super(view);
    }

    /**
     * Delegates to newModel. Each load method casts getModel() to SelectionModel, matching
     * newModel's return type.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Factory hook called by createModel; a subclass can override it to supply another
     * SelectionModel.
     */
    protected SelectionModel newModel(){
        return new SelectionModel();
    }

    @Override
    public void loadComplainList(HashMap<String, Object> params, String url) {
        // A null model makes the call do nothing at all: no request, no loading callbacks and no
        // error reaches the view.
        if(getModel() != null) {
            ((SelectionModel) getModel()).loadOptions(params, url, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> o) {
                    // onSuccess only forwards. The envelope's status still has to be checked,
                    // because a delivered response may report failure.
                    handleResponse(o);
                }

                @Override
                public void onStart(Request request) {
                    // The superclass hook is called first, and only then is the view told that
                    // loading began.
                    super.onStart(request);
                    if(getView() != null) {
                        ((ComplainListContract.View) getView()).onStartLoading();
                    }
                }

                @Override
                public void onFinish() {
                    // Pairs with onStartLoading. Like every callback here, it does nothing when
                    // getView() is null.
                    super.onFinish();
                    if(getView() != null){
                        ((ComplainListContract.View) getView()).onFinishLoading();
                    }
                }

                // Status 1 shows the list. Any other value, for example 0 or 2, sends getMessage()
                // to showComplainError. getData() is passed on unchanged, even when it is null or
                // empty.
                public void handleResponse(BaseResponse<List<ComplainBean>> response){
                    if (response.getStatus() == 1) {
                        if(getView() != null) {
                            ((ComplainListContract.View) getView()).showComplainList(response.getData());
                        }
                    } else {
                        if(getView() != null) {
                            ((ComplainListContract.View) getView()).showComplainError(response.getMessage());
                        }
                    }
                }

                // Transport failures carry no server message, so the view gets the
                // ErrorResponese's toString() text instead.
                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((ComplainListContract.View) getView()).showComplainError(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Next-page load: it uses the same loadOptions request, and only the success target changes to
     * showComplainMore.
     */
    @Override
    public void loadComplainMore(HashMap<String, Object> params, String url) {
        // This is the same null-model guard as in loadComplainList, so a missing model skips the
        // request silently.
        if(getModel() != null) {
            ((SelectionModel) getModel()).loadOptions(params, url, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> o) {
                    handleResponse(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView() != null) {
                        ((ComplainListContract.View) getView()).onStartLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null){
                        ((ComplainListContract.View) getView()).onFinishLoading();
                    }
                }

                // This is the only branch that differs from loadComplainList's handler. It uses
                // the same status rule.
                public void handleResponse(BaseResponse<List<ComplainBean>> response){
                    if (response.getStatus() == 1) {
                        if(getView() != null) {
                            ((ComplainListContract.View) getView()).showComplainMore(response.getData());
                        }
                    } else {
                        if(getView() != null) {
                            ((ComplainListContract.View) getView()).showComplainError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((ComplainListContract.View) getView()).showComplainError(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Refresh load: success goes to showComplainRefresh, and errors go to the shared error method.
     */
    @Override
    public void loadComplainRefresh(HashMap<String, Object> params, String url) {
        // With a null model, neither onStartLoading nor onFinishLoading is called.
        if(getModel() != null) {
            ((SelectionModel) getModel()).loadOptions(params, url, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> o) {
                    handleResponse(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView() != null) {
                        ((ComplainListContract.View) getView()).onStartLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null){
                        ((ComplainListContract.View) getView()).onFinishLoading();
                    }
                }

                // A non-1 status on refresh shows the message and leaves the list-showing methods
                // uncalled.
                public void handleResponse(BaseResponse<List<ComplainBean>> response){
                    if (response.getStatus() == 1) {
                        if(getView() != null) {
                            ((ComplainListContract.View) getView()).showComplainRefresh(response.getData());
                        }
                    } else {
                        if(getView() != null) {
                            ((ComplainListContract.View) getView()).showComplainError(response.getMessage());
                        }
                    }
                }

                // The error path is the same for all three loads, so showComplainError cannot tell
                // which load failed from its argument alone.
                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((ComplainListContract.View) getView()).showComplainError(responese.toString());
                    }
                }
            });
        }
    }
}
