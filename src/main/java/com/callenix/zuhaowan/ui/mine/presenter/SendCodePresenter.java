/*
 * Sends profile requests through ProfileModel. requestData posts through postProfile and
 * submitData through postProfileUpdate, whose successful data is a code string. Both callbacks
 * call the superclass start and finish hooks, wrap the request in showLoading and hideLoading, and
 * branch on status 1. A response with any other status goes to showMessage rather than a dedicated
 * failure method.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.ProfileContract;
import com.callenix.zuhaowan.ui.mine.model.ProfileModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class SendCodePresenter extends BasePresenter<ProfileModel, ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {


    public SendCodePresenter(ProfileContract.ProfileView view) {
        super(view);
    }

    /**
     * Delegates to newModel, so a subclass can replace the ProfileModel by overriding newModel.
     */
    @Override
    protected ProfileModel createModel() {
        return newModel();
    }

    protected ProfileModel newModel() {
        return new ProfileModel();
    }

    /**
     * On status 1 the message goes to showSuccess. Any other status sends the same message text
     * through showMessage, so the view method used signals the outcome.
     */
    @Override
    public void requestData(String url, Map<String, Object> param) {
        getModel().postProfile(url, param, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResult(o);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onStart(Request request) {
                // The superclass hook runs before the loading indicator is shown.
                super.onStart(request);
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            public void handleResult(BaseResponse<String> result) {
                if (result.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showSuccess(result.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showMessage(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * On success this makes two view calls in order, a fixed confirmation text through showMessage
     * and then the response data through showCodeData. Each call has its own null check on
     * getView().
     */
    @Override
    public void submitData(String url, Map<String, Object> param) {
        getModel().postProfileUpdate(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {

                handleResult(o);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            public void handleResult(BaseResponse<String> result) {
                if (result.getStatus() == 1) {
                    if (getView() != null) {
                        // Fixed text chosen on the client, so the server message is not shown when
                        // the code request succeeds.
                        getView().showMessage("验证码获取成功!");
                    }
                    if (getView() != null) {
                        getView().showCodeData(result.getData());
                    }
                } else {
                    // On failure the server message is shown, and showCodeData is not called, so
                    // the view receives no code.
                    if (getView() != null) {
                        getView().showMessage(result.getMessage());
                    }
                }
            }
        });
    }


}
