/*
 * Drives account binding by passing caller-built parameters to a RegisterBindModel and turning
 * each network callback into calls on the VerifyCodeContract.View2. submitVerifyResult sends to
 * the given url through postRegisterVerify and, on status 1, tells the view a code was sent.
 * submitVerifyCode sends through registerBind and, on status 1, saves the returned user, posts a
 * NoticeEvent on DFBus and reports the bind-success text. Both requests show loading on start and
 * end it on finish. Transport errors and any status other than 1 reach the view through onFailure,
 * as the error's text or the server message.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.DFBus;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.NoticeEvent;
import com.callenix.zuhaowan.ui.login.contract.VerifyCodeContract;
import com.callenix.zuhaowan.ui.login.model.RegisterBindModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 账号绑定
 */
public class AccountBindPresenter extends BasePresenter<RegisterBindModel, VerifyCodeContract.View2> implements VerifyCodeContract.Presenter2 {

    public AccountBindPresenter(VerifyCodeContract.View2 mView) {
        super(mView);
    }

    /**
     * The base class gets its model through this method. Routing it through createBindModel lets a
     * subclass supply a different RegisterBindModel.
     */
    @Override
    protected RegisterBindModel createModel() {
        return createBindModel();
    }

    protected RegisterBindModel createBindModel() {
        return new RegisterBindModel();
    }

    @Override
    public void submitVerifyCode(String urls, HashMap<String, Object> params) {
        // urls and params go to registerBind unchanged. The anonymous callback keeps no state of
        // its own and reads the view and model from the presenter on each call.
        getModel().registerBind(urls, params, new MyDFCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> t) {
                // The UserBean type argument is not checked at runtime, so a
                // payload of another type fails only where it is used as a UserBean.
                handleBindResult(t);
            }

            @Override
            public void onStart(Request request) {
                // Every view call is guarded because getView() may return null, so a callback that
                // arrives with no view leaves the UI untouched.
                if (getView() != null) {
                    getView().onLoadingStart();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onLoadingEnd();
                }
            }

            public void handleBindResult(BaseResponse<UserBean> t) {
                // Only status 1 counts as a bind. Any other value, such as 0, shows the server
                // message and saves nothing.
                if (t.getStatus() == 1) {
                    // The user is saved before the NoticeEvent is posted and before the view hears
                    // of success.
                    getModel().saveUserInfo(t.getData());
                    DFBus.getInstance().post(new NoticeEvent());
                    if (getView() != null) {
                        getView().onSuccess("绑定成功");
                    }
                } else {
                    if (getView() != null) {
                        getView().onFailure(t.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().onFailure(error.toString());
                }
            }
        });
    }

    @Override
    public void submitVerifyResult(String urls, HashMap<String, Object> params) {
        // The result type is Object because only the status and message are read here, never the
        // data.
        getModel().postRegisterVerify(urls, params, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> t) {
                handleVerifyResult(t);

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().onFailure(error.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse t) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().onLoadingStart();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onLoadingEnd();
                }
            }

            public void handleVerifyResult(BaseResponse<Object> t) {
                // Status 1 calls onCodeSent rather than onSuccess, which the view can treat as the
                // step before the bind. Any other status shows the server message.
                if (t.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onCodeSent();
                    }
                } else {
                    if (getView() != null) {
                        getView().onFailure(t.getMessage());
                    }
                }
            }

        });
    }
}
