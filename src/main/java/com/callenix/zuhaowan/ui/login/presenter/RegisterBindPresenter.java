/*
 * Drives two requests for a register-and-bind screen: binding the account and sending a
 * verification code. Each method hands the url and parameter map to RegisterBindModel with a
 * MyDFCallBack. Its onStart shows the progress and its onFinish closes it through cacleProcess,
 * and the view is null-checked before every call. A successful bind stores the returned UserBean
 * through the model, posts a UserEvent on DFBus and tells the view. Any other status, or a
 * transport error, goes to requestFail.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.DFBus;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.UserEvent;
import com.callenix.zuhaowan.ui.login.contract.RegisterBindContract;
import com.callenix.zuhaowan.ui.login.model.RegisterBindModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class RegisterBindPresenter extends BasePresenter<RegisterBindModel, RegisterBindContract.View>
        implements RegisterBindContract.Presenter {
    public RegisterBindPresenter(RegisterBindContract.View view) {
        super(view);
    }

    @Override
    public RegisterBindModel createModel() {
        return new RegisterBindModel();
    }

    @Override
    public void registerBind(String url, HashMap<String, Object> joinParams) {
        // The callback is typed on the whole BaseResponse so onSuccess can read the status itself.
        // Unlike getCode, no parseStatus override is given here.
        getModel().registerBind(url, joinParams, new MyDFCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView()!=null){
                    getView().showProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> stringBaseResponse) {
                // Only status 1 counts as success. The order is save the user data, post the
                // UserEvent, then tell the view, and the first two steps run even when the view is
                // null. Any other status passes the server message to requestFail.
                if(stringBaseResponse.getStatus()==1) {
                    /*保存用户信息*/
                    getModel().saveUserInfo(stringBaseResponse.getData());
                    DFBus.getInstance().post(new UserEvent());
                    if (getView() != null) {
                        getView().RegisterbindSuccess("绑定成功");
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
                    // The error reaches the view as its toString() text, not its getMessage() text
                    // as in the verify presenter.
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
                // Accepts every status, so both success and failure are decided by the status
                // check in onSuccess.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> stringBaseResponse) {
                // Status 1 means the code was sent and only triggers getCodeSuccess. Any other
                // value, for example 0, forwards the server message to requestFail.
                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null)
                        getView().getCodeSuccess();
                } else {
                    if (getView() != null)
                        getView().requestFail(stringBaseResponse.getMessage());
                }

            }

            // A transport error is reported to the view; onFinish closes the progress.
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
