/*
 * Drives an integral order detail screen with two requests on IntegralOrderDescModel: doLoadData
 * fetches the order by id and cancelOrder asks the model to cancel it. Both pass the id and
 * parameter map along with a DFCallBack that shows progress in onStart, hides it in onFinish,
 * toasts the server message for any status other than 1, and toasts the error message in onError.
 * A loaded order goes to showLoadData, while a successful cancel only triggers
 * renderCancelOrderSuccess.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.IntegralOrderDescBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralOrderDescContract;
import com.callenix.zuhaowan.ui.integral.model.IntegralOrderDescModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class IntegralOrderDescPresenter extends BasePresenter<IntegralOrderDescModel, IntegralOrderDescContract.View> implements IntegralOrderDescContract.Presenter {
    @Override
    public IntegralOrderDescModel createModel() {
        return new IntegralOrderDescModel();
    }

    public IntegralOrderDescPresenter(IntegralOrderDescContract.View view) {
        super(view);
    }

    @Override
    public void doLoadData(String orderId, HashMap<String, Object> subMap) {
        // With no model the load is skipped and the view sees nothing, not even progress.
        if (getModel() != null) {
            getModel().doLoadData(orderId, subMap, new DFCallBack<BaseResponse<IntegralOrderDescBean>>() {
                @Override
                public void onStart(Request<BaseResponse<IntegralOrderDescBean>, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse bean) {
                    // status 1 means success
                    switch (bean.getStatus()) {
                        // Status 1 is the only success value; for any other, e.g. 3, the message
                        // from the response is toasted and false is returned.
                        case 1:
                            return true;
                        default:
                            if (getView() != null) {
                                getView().showToastMsg(bean.getMessage());
                            }
                            return false;
                    }
                }

                @Override
                public void onSuccess(BaseResponse<IntegralOrderDescBean> data) {
                    // Null responses and a missing view both end here; otherwise the wrapper's
                    // getData() is handed on unwrapped.
                    if (data == null) {
                        return;
                    }
                    if (getView() == null) {
                        return;
                    }
                    getView().showLoadData(data.getData());
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showToastMsg(error.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    /**
     * Sends the cancel request for orderId; the same null-model check means nothing happens
     * without a model.
     */
    @Override
    public void cancelOrder(String orderId, HashMap<String, Object> subMap) {
        if (getModel() != null) {
            // The reply payload is typed Object and onSuccess never reads it; only the status and
            // message matter.
            getModel().cancelOrder(orderId, subMap, new DFCallBack<BaseResponse<Object>>() {
                @Override
                public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse bean) {
                    // status 1 means success
                    switch (bean.getStatus()) {
                        // As in the load, status 1 passes and any other status toasts the server
                        // message and returns false.
                        case 1:
                            return true;
                        default:
                            if (getView() != null) {
                                getView().showToastMsg(bean.getMessage());
                            }
                            return false;
                    }
                }

                @Override
                public void onSuccess(BaseResponse<Object> data) {
                    if (data == null) {
                        return;
                    }
                    if (getView() == null) {
                        return;
                    }
                    // Success is signalled without data, so the view decides what to show after a
                    // cancel.
                    getView().renderCancelOrderSuccess();
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showToastMsg(error.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    // Progress is hidden only here, not in onSuccess or onError.
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }
}
