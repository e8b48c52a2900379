/*
 * Runs the change-phone screen with the same two requests as binding a phone: doGetCode requests
 * an SMS code, and doBindPhone submits the new number. Each goes through the model built by
 * createModel with the caller's token and params. Both wrap the request in showProgress and
 * hideProgress, and each view call is skipped when getView() is null. A network error shows a
 * fixed Chinese message for that step instead of the error's own text. A reply whose status is not
 * 1 shows the server's message.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.ChangePhoneContract;
import com.callenix.zuhaowan.ui.mine.model.ChangePhoneModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneModel, ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    public ChangePhonePresenter(ChangePhoneContract.View view) {
        super(view);
    }

    @Override
    public ChangePhoneModel createModel() {
        return new ChangePhoneModel();
    }

    @Override
    public void doGetCode(String token, Map<String, Object> params) {
        getModel().doGetCode(token, params, new MyDFCallBack<BaseResponse<String>>() {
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
                    // The ErrorResponese is ignored, so every failed code request shows this same
                    // text.
                    getView().showLoadFailMsg("验证码获取失败,请稍后重试!");
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // With status 1, the view first gets a fixed success text through showLoadFailMsg.
                // Then doCodeSmsResult receives the response data, not its message as in the
                // bind-phone code request.
                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg("验证码获取成功!");
                        getView().doCodeSmsResult(stringBaseResponse.getData());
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
                    // As with the code request, a network error shows one fixed text whatever its
                    // cause.
                    getView().showLoadFailMsg("更换手机号失败,请稍后重试!");
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // Status 1 passes the server message to doBindPhoneResult. For example, status 0
                // sends that message to showLoadFailMsg instead.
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
