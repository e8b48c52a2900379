/*
 * Binds an account through the model and routes the result to the login view. registerBind passes
 * the request id and params to SelectUserModel.bindUser with a callback. That callback shows
 * progress on start, branches on the response status on success, reports errors as failure text
 * and hides progress on finish. Every view call is guarded because getView() can return null.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.DFBus;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.UserEvent;
import com.callenix.zuhaowan.ui.login.contract.SelectUserContract;
import com.callenix.zuhaowan.ui.login.model.SelectUserModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class SelectUserPresenter extends BasePresenter<SelectUserModel, SelectUserContract.View> implements SelectUserContract.Presenter {

    public SelectUserPresenter(SelectUserContract.View view) {
        super(view);
    }

    @Override
    public SelectUserModel createModel() {
        return new SelectUserModel();
    }

    @Override
    public void registerBind(String requestId, HashMap<String, Object> params) {
        getModel().bindUser(requestId, params, new MyDFCallBack<BaseResponse<UserBean>>() {
            // Returns true for every response, so no status is rejected here; the status codes are
            // branched on in onSuccess instead.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                // Status 1 saves the returned user through the model and posts a UserEvent on
                // DFBus before telling the view. Status -3 goes to bindNoOwn, and any other status
                // shows the server message as a failure.
                if (response.getStatus() == 1) {
                    getModel().saveUserInfo(response.getData());
                    DFBus.getInstance().post(new UserEvent());
                    if (getView() != null) {
                        getView().registerbindSuccess("绑定成功");
                    }
                } else if (response.getStatus() == -3) {
                    if (getView() != null) {
                        getView().bindNoOwn();
                    }
                } else {
                    if (getView() != null) {
                        getView().requestFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    // The failure text is the error object's toString() form, not a message field.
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
