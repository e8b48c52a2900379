/*
 * Sends three order requests through DlOrderModel and hands each reply to a view method chosen by
 * that request. Each request method builds its own anonymous MyDFCallBack. onStart and onFinish
 * bracket the call, onSuccess forwards the body to a local handleResponse that splits on status,
 * and onError shows the error text. If getModel() is null the request is skipped without any view
 * feedback. Every view call first re-reads getView() and runs only when it is non-null at that
 * moment.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DlOrderBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlOrderContract;
import com.callenix.zuhaowan.ui.mydl.model.DlOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Presenter for DlOrderContract.View. All three order requests share the
 * showLoading/hideLoading pair and the same rule that status 1 means success.
 */
public class DlOrderPresenter extends BasePresenter implements DlOrderContract.Presenter {

    /**
     * The view is kept by BasePresenter and read back through getView(); each callback casts it to
     * DlOrderContract.View, which this parameter type guarantees.
     */
    public DlOrderPresenter(DlOrderContract.View mv) {
        super(mv);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to newModel, so replacing the model means overriding a method whose return
        // type is already the narrower DlOrderModel.
        return newModel();
    }

    /**
     * The request methods cast getModel() to DlOrderModel, so an override must keep returning that
     * type or a subclass of it.
     */
    protected DlOrderModel newModel() {
        return new DlOrderModel();
    }

    /**
     * Posts through postOrderInfo. With no model, nothing is sent and neither showLoading nor any
     * result reaches the view.
     */
    @Override
    public void requestOrderInfo(HashMap<String, Object> params, String modelName) {
        if (getModel() != null) {
            ((DlOrderModel) getModel()).postOrderInfo(params, modelName, new MyDFCallBack<BaseResponse<DlOrderBean>>() {

                @Override
                public void onStart(Request request) {
                    // The view is looked up again in every callback rather than captured once, so
                    // a callback that runs when getView() returns null changes nothing on screen.
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).hideLoading();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<DlOrderBean> data) {
                    // The body is passed on untouched; whether it counts as success is decided
                    // only in handleResponse.
                    handleResponse(data);
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    return true;
                }

                public void handleResponse(BaseResponse<DlOrderBean> response){
                    // Only a status of exactly 1 counts as success. For example, status 1 sends
                    // getData() to showOrder, while status 0 or 2 sends getMessage() to showError.
                    if(response.getStatus()==1) {
                        if (getView() != null) {
                            ((DlOrderContract.View) getView()).showOrder(response.getData());
                        }
                    }else{
                        if (getView() != null) {
                            ((DlOrderContract.View) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    // Failures that MyDFCallBack reports here never reach handleResponse; the view
                    // receives the ErrorResponese's toString() text through the same showError
                    // used for rejected statuses.
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).showError(error.toString());
                    }
                }
            });
        }
    }

    /**
     * Same flow as requestOrderInfo, but it posts through postOrderStatus and routes a successful
     * body to a different view method.
     */
    @Override
    public void requestOrderStatus(HashMap<String, Object> params, String modelName) {
        if (getModel() != null) {
            ((DlOrderModel) getModel()).postOrderStatus(params, modelName, new MyDFCallBack<BaseResponse<DlOrderBean>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).hideLoading();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<DlOrderBean> data) {
                    handleResponse(data);
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    return true;
                }

                public void handleResponse(BaseResponse<DlOrderBean> response){
                    // A status of 1 delivers the DlOrderBean to showOrderUpdate instead of
                    // showOrder; any other value shows the server message.
                    if(response.getStatus()==1) {
                        if (getView() != null) {
                            ((DlOrderContract.View) getView()).showOrderUpdate(response.getData());
                        }
                    }else{
                        if (getView() != null) {
                            ((DlOrderContract.View) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).showError(error.toString());
                    }
                }
            });
        }
    }

    /**
     * Posts through postOrderRefund with the same loading, parseStatus and error handling as the
     * other two requests.
     */
    @Override
    public void requestOrderRefund(HashMap<String, Object> params, String modelName) {
        if (getModel() != null) {
            ((DlOrderModel) getModel()).postOrderRefund(params, modelName, new MyDFCallBack<BaseResponse<DlOrderBean>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).hideLoading();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<DlOrderBean> data) {
                    handleResponse(data);
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    return true;
                }

                public void handleResponse(BaseResponse<DlOrderBean> response){
                    // A status of 1 hands the DlOrderBean to showOrderCancel; a status such as 0
                    // sends getMessage() to showError.
                    if(response.getStatus()==1) {
                        if (getView() != null) {
                            ((DlOrderContract.View) getView()).showOrderCancel(response.getData());
                        }
                    }else{
                        if (getView() != null) {
                            ((DlOrderContract.View) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        ((DlOrderContract.View) getView()).showError(error.toString());
                    }
                }
            });
        }
    }
}
