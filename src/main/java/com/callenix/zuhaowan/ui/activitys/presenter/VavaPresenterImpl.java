/*
 * Backs the Vava screen with three public requests: loadRecords, loadDetail and submitRequest.
 * Each one sends the caller's map and URL through VavaModel.loadVavaLinkData and expects a
 * BaseResponse wrapping a MyVavaReBean. Each builds its own anonymous MyDFCallBack with a local
 * handleRecord that treats status 1 as success. The model comes from createModel through the
 * overridable createVavaModel, and every view call is skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MyVavaReBean;
import com.callenix.zuhaowan.ui.activitys.contract.VavaContract;
import com.callenix.zuhaowan.ui.activitys.model.VavaModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * The three requests share one loading pair (showVavaLoading/hideVavaLoading) and showError. Only the
 * success callback differs.
 */
public class VavaPresenterImpl extends BasePresenter implements VavaContract.VavaPresenter {

    public VavaPresenterImpl(VavaContract.VavaView view) {
        super(view);
    }

    /**
     * This is the factory behind createModel. All three request methods cast getModel() to
     * VavaModel, so an override must return that type.
     */
    protected VavaModel createVavaModel() {
        return new VavaModel();
    }

    @Override
    protected IBaseModel createModel() {
        return createVavaModel();
    }

    @Override
    public void loadRecords(HashMap<String, Object> params,String url) {
        // With no model, loadRecords sends nothing and the view never sees loading, data or error.
        if (null != getModel()) {
            ((VavaModel) getModel()).loadVavaLinkData(params, url, new MyDFCallBack<BaseResponse<MyVavaReBean>>() {
                @Override
                public void onSuccess(BaseResponse<MyVavaReBean> o) {
                    // handleRecord here is the one declared inside this anonymous callback. Each
                    // request method has its own copy, so changing one copy leaves the other two
                    // unchanged.
                    handleRecord(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).showVavaLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).hideVavaLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Lets every response through this hook. The status test happens in
                    // handleRecord instead.
                    return true;
                }

                public void handleRecord(BaseResponse<MyVavaReBean> response) {
                    // Status 1 sends the MyVavaReBean payload to showRecord. Any other value, such
                    // as 0, shows the response's message through showError.
                    if (response.getStatus() == 1) {
                        if (null != getView()) {
                            ((VavaContract.VavaView) getView()).showRecord(response.getData());
                        }
                    } else {
                        if (null != getView()) {
                            ((VavaContract.VavaView) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Failures reported through onError are shown as the error object's toString
                    // text, not as a response message.
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).showError(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void loadDetail(HashMap<String, Object> option, String url) {
        // Same guard as loadRecords: with no model, loadDetail does nothing and the view stays
        // idle.
        if(null != getModel()){
            ((VavaModel) getModel()).loadVavaLinkData(option, url, new MyDFCallBack<BaseResponse<MyVavaReBean>>() {
                @Override
                public void onSuccess(BaseResponse<MyVavaReBean> o) {
                    // This handleRecord belongs to this callback and routes success to showDetail,
                    // not to showRecord.
                    handleRecord(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).showVavaLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).hideVavaLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Always true, so a non-1 status is handled only by the else branch of
                    // handleRecord below.
                    return true;
                }

                public void handleRecord(BaseResponse<MyVavaReBean> response) {
                    // Status 1 sends the payload to showDetail. Any other status, for example 0,
                    // shows the response message instead.
                    if (response.getStatus() == 1) {
                        if (null != getView()) {
                            ((VavaContract.VavaView) getView()).showDetail(response.getData());
                        }
                    } else {
                        if (null != getView()) {
                            ((VavaContract.VavaView) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // The error object's toString text becomes the displayed error for a failed
                    // detail request.
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).showError(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void submitRequest(HashMap<String, Object> option, String url) {
        // Without a model, submitRequest sends nothing, so the view shows no loading state and no
        // result.
        if(null != getModel()){
            ((VavaModel) getModel()).loadVavaLinkData(option, url, new MyDFCallBack<BaseResponse<MyVavaReBean>>() {
                @Override
                public void onSuccess(BaseResponse<MyVavaReBean> o) {
                    // The success path of this callback ends in showResult, through its own
                    // handleRecord.
                    handleRecord(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).showVavaLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).hideVavaLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Accepts every response here, leaving the status-1 test to handleRecord.
                    return true;
                }

                public void handleRecord(BaseResponse<MyVavaReBean> response) {
                    // Status 1 passes the payload to showResult. Any other status, such as 0,
                    // reports the response's message through showError.
                    if (response.getStatus() == 1) {
                        if (null != getView()) {
                            ((VavaContract.VavaView) getView()).showResult(response.getData());
                        }
                    } else {
                        if (null != getView()) {
                            ((VavaContract.VavaView) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // As in the other two requests, a failure reported through onError is shown
                    // using its toString text.
                    if (null != getView()) {
                        ((VavaContract.VavaView) getView()).showError(responese.toString());
                    }
                }
            });
        }
    }
}
