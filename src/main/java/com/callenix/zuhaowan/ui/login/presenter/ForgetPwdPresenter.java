/*
 * Handles the forgotten-password screen's two requests: a password reset through rPwd and a
 * verification-code request through getCode. Both go through ForgetPwdModel with a MyDFCallBack
 * typed to BaseResponse<String>. Both callbacks accept every response in parseStatus and decide in
 * onSuccess: status 1 reports success to the view, and any other status passes the server message
 * to requestFail. Progress is shown on start and hidden on finish, and each view call is
 * null-guarded because the view can be released before a callback runs.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.login.contract.ForgetPwdContract;
import com.callenix.zuhaowan.ui.login.model.ForgetPwdModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdModel, ForgetPwdContract.View>
        implements ForgetPwdContract.Presenter {
    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        super(view);
    }

    @Override
    public ForgetPwdModel createModel() {
        return new ForgetPwdModel();
    }

    @Override
    public void rsuccess(String url, HashMap<String, Object> params) {
        getModel().rPwd(url, params, new MyDFCallBack<BaseResponse<String>>() {

            // Returning true defers the status decision to onSuccess, which reads the whole
            // BaseResponse rather than only its data.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Only status 1 counts as success and hands a fixed message to rSuccess. For
                // example, status 0 sends response.getMessage() to requestFail instead.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().rSuccess("修改成功");
                    }
                } else {
                    if (getView() != null) {
                        getView().requestFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Transport errors are reported with the error's string form, not a server
                // message, so the text reaching requestFail here depends on
                // ErrorResponese.toString().
                if (getView() != null) {
                    getView().requestFail(error.toString());
                }
            }
        });
    }

    @Override
    public void getCode(String url, HashMap<String, Object> params) {
        getModel().getCode(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // As in rsuccess, every envelope is let through and the status is judged in
                // onSuccess.
                return true;
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // On status 1 the view gets getCodeSuccess with no message at all. Only the
                // failure path passes server text along.
                if(response.getStatus() == 1){
                    if (getView() != null) {
                        getView().getCodeSuccess();
                    }
                }else{
                    if (getView() != null) {
                        getView().requestFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Goes to the same requestFail entry point as a non-1 status, so the view cannot
                // tell a network failure from a server rejection by the method called.
                if (getView() != null) {
                    getView().requestFail(error.toString());
                }
            }
        });
    }
}
