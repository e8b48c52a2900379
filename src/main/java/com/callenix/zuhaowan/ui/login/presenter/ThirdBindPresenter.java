/*
 * Sends a bind request through UserInfoModel.postRequest and maps the result onto the
 * ForgetPasswordContract view it was built with. The caller's url and parameters are passed on
 * unchanged. Status 1 saves the returned user, posts a NoticeEvent on DFBus and shows the
 * bind-success text. Status -3 calls the view's onLoadingStart, and any other status shows the
 * server message. Loading is started and ended around the request, and transport errors reach
 * onFailure as the error's text.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.DFBus;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.NoticeEvent;
import com.callenix.zuhaowan.ui.login.contract.ForgetPasswordContract;
import com.callenix.zuhaowan.ui.login.model.UserInfoModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ThirdBindPresenter extends BasePresenter<UserInfoModel, ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
    public ThirdBindPresenter(ForgetPasswordContract.View mView) {
        super(mView);
    }

    /**
     * The base class obtains its model here. createThirdBindModel is a protected hook that a
     * subclass can override to supply another UserInfoModel.
     */
    @Override
    protected UserInfoModel createModel() {
        return createThirdBindModel();
    }

    protected UserInfoModel createThirdBindModel() {
        return new UserInfoModel();
    }

    @Override
    public void submitForgetPassword(String urls, HashMap<String, Object> params) {
        getModel().postRequest(urls, params, new MyDFCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> t) {
                handleThirdBindResult(t);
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

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().onFailure(error.toString());
                }
            }

            // Returning true for every response sends even non-1 statuses to
            // handleThirdBindResult, where they are told apart.
            @Override
            public boolean parseStatus(BaseResponse t) {
                return true;
            }

            public void handleThirdBindResult(BaseResponse<UserBean> t) {
                // Status 1 saves the user data before posting the NoticeEvent, then reports
                // success if a view is present.
                if (t.getStatus() == 1) {
                    getModel().saveUserInfo(t.getData());
                    DFBus.getInstance().post(new NoticeEvent());
                    if (getView() != null) {
                        getView().onSuccess("绑定成功");
                    }
                } else {
                    // Status -3 gets no failure message. The view's onLoadingStart is called
                    // instead, while every other status goes to onFailure with the server message.
                    if (t.getStatus() == -3) {
                        if (getView() != null) {
                            getView().onLoadingStart();
                        }
                    } else {
                        if (getView() != null) {
                            getView().onFailure(t.getMessage());
                        }
                    }
                }

            }
        });
    }
}
