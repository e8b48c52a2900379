/*
 * Submits a customer evaluation and mirrors the request's progress on the
 * EvaluateCustomerServiceContract view. createModel supplies an EvaluateCustomerModel.
 * submitEvaluate passes the caller's parameter map and URL to that model unchanged, along with a
 * callback that drives the view: it shows progress on start and hides it on finish, shows a toast
 * for any status other than 1, calls succeed with the server message on status 1, and shows error
 * text on failure. Each callback checks getView() for null first, so a callback that arrives with
 * no view attached changes nothing.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.tenantmine.contract.EvaluateCustomerServiceContract;
import com.callenix.zuhaowan.ui.tenantmine.model.EvaluateCustomerModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class EvaluateCustomerPresenter extends BasePresenter<EvaluateCustomerModel, EvaluateCustomerServiceContract.View> implements EvaluateCustomerServiceContract.Presenter {

    public EvaluateCustomerPresenter(EvaluateCustomerServiceContract.View view) {
        super(view);
    }


    @Override
    public EvaluateCustomerModel createModel() {
        return new EvaluateCustomerModel();
    }

    @Override
    public void submitEvaluate(HashMap<String, Object> paramsMap, String url) {
        getModel().submitEvaluate(paramsMap, url, new DFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse obj) {
                // Status 1 is the only value treated as success; any other status, such as 0,
                // shows the server message as a toast and returns false.
                if (obj.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(obj.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // The status is checked again here rather than relying on parseStatus; a status
                // other than 1 hides the loading indicator and shows the message as a toast.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().succeed(response.getMessage());
                    }

                } else {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg(response.getMessage());
                    }

                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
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
