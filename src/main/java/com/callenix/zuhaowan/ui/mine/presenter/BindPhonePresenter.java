/*
 * Runs the bind-phone screen: doGetCode asks the model to send an SMS code, and doBindPhone
 * submits the binding. Both pass the caller's token and parameter map through unchanged. The two
 * callbacks follow one pattern: showProgress on start, hideProgress on finish, and a network
 * error's message to showLoadFailMsg. A reply with status 1 goes to doCodeSmsResult or
 * doBindPhoneResult with the server's message. Any other status sends the server's message to the
 * same failure display, and each view call is skipped when getView() is null.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.BindPhoneContract;
import com.callenix.zuhaowan.ui.mine.model.BindPhoneModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneModel, BindPhoneContract.View> implements BindPhoneContract.Presenter {
    public BindPhonePresenter(BindPhoneContract.View view) {
        super(view);
    }

    @Override
    public BindPhoneModel createModel() {
        return new BindPhoneModel();
    }

    @Override
    public void doGetCode(String token, Map<String, Object> params) {
        getModel().doGetCode(token, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                // The base onStart runs first and then the progress indicator appears; onFinish
                // does the same, calling the base handler before hideProgress.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // A transport failure shows the ErrorResponese's own message rather than a
                    // fixed string.
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // Only status 1 counts as sent. For example, status 0 shows the server message
                // through showLoadFailMsg, and doCodeSmsResult is not called.
                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doCodeSmsResult(stringBaseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(stringBaseResponse.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void doBindPhone(String token, Map<String, Object> params) {
        getModel().doBindPhone(token, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // On success, the server message, not the data field, goes to doBindPhoneResult;
                // any other status uses the failure display.
                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doBindPhoneResult(stringBaseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(stringBaseResponse.getMessage());
                    }
                }
            }
        });
    }
}
