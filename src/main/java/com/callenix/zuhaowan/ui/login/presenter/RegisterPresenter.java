/*
 * Runs the registration request and the verification-code request for a sign-up screen through
 * RegisterModel. Both calls show the progress in onStart and close it with cacleProcess in
 * onFinish, and each view call is guarded by a null check. On status 1, registration saves the
 * returned UserBean and broadcasts a UserEvent on DFBus. It then passes a fixed success text and
 * the same UserBean to registerSuccess. Other statuses and transport errors end in requestFail.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.DFBus;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.UserEvent;
import com.callenix.zuhaowan.ui.login.contract.RegisterContract;
import com.callenix.zuhaowan.ui.login.model.RegisterModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterContract.View> implements RegisterContract.Presenter {
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public RegisterModel createModel() {
        return new RegisterModel();
    }

    @Override
    public void register(String url, HashMap<String, Object> joinParams) {
        // There is no parseStatus override here, so onSuccess receives the full BaseResponse and
        // checks the status itself.
        getModel().register(url, joinParams, new MyDFCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView()!=null){
                    getView().showProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> stringBaseResponse) {

                // Saving the user and posting the UserEvent do not depend on the view, so both
                // happen even if the screen is already gone.
                if(stringBaseResponse.getStatus()==1) {
                    /*保存用户信息*/
                    getModel().saveUserInfo(stringBaseResponse.getData());
                    DFBus.getInstance().post(new UserEvent());
                    if (getView() != null) {
                        // The view receives the same UserBean object that was just passed to
                        // saveUserInfo.
                        getView().registerSuccess("注册成功",stringBaseResponse.getData());
                    }
                }else{
                    if (getView()!=null){
                        getView().requestFail(stringBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView()!=null){
                    // Transport failures are shown as the error's toString() text, separate from
                    // the server-message path used for a non-1 status.
                    getView().requestFail(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    getView().cacleProcess();
                }
            }
        });
    }

    @Override
    public void getCode(String url, HashMap<String, Object> joinParams) {
        getModel().getCode(url, joinParams, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returning true for every status moves the accept-or-fail decision into
                // onSuccess.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> responses) {
                // Status 1 only calls getCodeSuccess. Any other status, for example 0, shows the
                // server's message through requestFail.
                if (responses.getStatus() == 1) {
                    if (getView() != null)
                        getView().getCodeSuccess();
                } else {
                    if (getView() != null)
                        getView().requestFail(responses.getMessage());
                }

            }

            // A transport error is shown to the user; onFinish closes the progress.
            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    getView().requestFail(response.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }
}
