/*
 * Fetches complaint records through OrderDetailModel.loadOrderDetail and reports them to a
 * ComplainRecordContract.View. The three public load methods build the same request and callback.
 * They differ only in which view method gets a successful list: showRecordList, showRecordMore or
 * showRecordRefresh. Each callback tells the view when loading starts and finishes. A status of 1
 * goes to the chosen list method, and any other status or a transport error goes to
 * showRecordError. The presenter has no fields of its own, so each call builds its own callback
 * and calls share only the model and the view.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplainRecordContract;
import com.callenix.zuhaowan.ui.tenantmine.model.OrderDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class TenantComplainDetailPresenter extends BasePresenter implements ComplainRecordContract.Presenter{
    /**
     * The view goes to BasePresenter and is read back through getView(). Each callback casts it to
     * ComplainRecordContract.View before use.
     */
    public TenantComplainDetailPresenter(ComplainRecordContract.View view) {
        super(view);
    }

    /**
     * Delegates to newModel so the model type is chosen in one place. Every load method casts
     * getModel() to OrderDetailModel, which matches newModel's return type.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Factory hook called by createModel; override it to supply a different
     * OrderDetailModel.
     */
    protected OrderDetailModel newModel(){
        return new OrderDetailModel();
    }

    /**
     * Initial load: a successful list is passed to showRecordList.
     */
    @Override
    public void loadRecords(HashMap<String, Object> params, String url) {
        // With no model the call returns at once. No request is sent, and the view gets no loading
        // callbacks and no error.
        if(getModel() != null) {
            ((OrderDetailModel) getModel()).loadOrderDetail(params, url, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> o) {
                    // Success only forwards to handleResponse, which checks the status field
                    // itself, because a delivered response can still carry a failure status.
                    handleResponse(o);
                }

                @Override
                public void onStart(Request request) {
                    // The superclass hook runs first, and only then is the view told that loading
                    // has started.
                    super.onStart(request);
                    if(getView() != null) {
                        ((ComplainRecordContract.View) getView()).onStartLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Pairs with onStartLoading in onStart. A null view makes this, like every
                    // callback here, a no-op.
                    if(getView() != null){
                        ((ComplainRecordContract.View) getView()).onFinishLoading();
                    }
                }

                // Status 1 counts as success. For example, status 0 sends getMessage() to
                // showRecordError and no list is shown. The data is passed on exactly as returned,
                // including null or an empty list.
                public void handleResponse(BaseResponse<List<ComplainBean>> response){
                    if (response.getStatus() == 1) {
                        if(getView() != null) {
                            ((ComplainRecordContract.View) getView()).showRecordList(response.getData());
                        }
                    } else {
                        if(getView() != null) {
                            ((ComplainRecordContract.View) getView()).showRecordError(response.getMessage());
                        }
                    }
                }

                // Transport failures reach the view as the ErrorResponese's toString() text, not
                // as a server message.
                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((ComplainRecordContract.View) getView()).showRecordError(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Next-page variant with the same request and error handling as loadRecords, except that a
     * successful list goes to showRecordMore.
     */
    @Override
    public void loadRecordsMore(HashMap<String, Object> params, String url) {
        if(getModel() != null) {
            ((OrderDetailModel) getModel()).loadOrderDetail(params, url, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> o) {
                    handleResponse(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView() != null) {
                        ((ComplainRecordContract.View) getView()).onStartLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null){
                        ((ComplainRecordContract.View) getView()).onFinishLoading();
                    }
                }

                // This branch is the only place where the handler differs from the one in
                // loadRecords.
                public void handleResponse(BaseResponse<List<ComplainBean>> response){
                    if (response.getStatus() == 1) {
                        if(getView() != null) {
                            ((ComplainRecordContract.View) getView()).showRecordMore(response.getData());
                        }
                    } else {
                        if(getView() != null) {
                            ((ComplainRecordContract.View) getView()).showRecordError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((ComplainRecordContract.View) getView()).showRecordError(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Refresh variant: success goes to showRecordRefresh, and everything else matches the other
     * two load methods.
     */
    @Override
    public void loadRecordsRefresh(HashMap<String, Object> params, String url) {
        if(getModel() != null) {
            ((OrderDetailModel) getModel()).loadOrderDetail(params, url, new MyDFCallBack<BaseResponse<List<ComplainBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<ComplainBean>> o) {
                    handleResponse(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView() != null) {
                        ((ComplainRecordContract.View) getView()).onStartLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null){
                        ((ComplainRecordContract.View) getView()).onFinishLoading();
                    }
                }

                public void handleResponse(BaseResponse<List<ComplainBean>> response){
                    // The same status rule applies, so status 1 is again the only value that shows
                    // data.
                    if (response.getStatus() == 1) {
                        if(getView() != null) {
                            ((ComplainRecordContract.View) getView()).showRecordRefresh(response.getData());
                        }
                    } else {
                        if(getView() != null) {
                            ((ComplainRecordContract.View) getView()).showRecordError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // All three load methods use showRecordError for errors, so this callback
                    // alone does not tell the view which load failed.
                    if(getView() != null){
                        ((ComplainRecordContract.View) getView()).showRecordError(responese.toString());
                    }
                }
            });
        }
    }
}
