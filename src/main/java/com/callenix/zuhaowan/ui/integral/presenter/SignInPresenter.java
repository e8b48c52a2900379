/*
 * Runs the sign-in screen: it fetches sign-in data, runs the prize lottery and records a daily
 * sign-in. Each method forwards the url and map to the SignInModel from createModel, together with
 * a DFCallBack typed directly to the result bean. Each method takes its arguments as (map, url)
 * but passes them to the model as (url, map). No callback shows a progress indicator. Status 1 is
 * the only success value, and each callback checks getView() for null before updating the view.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.SignInBean;
import com.callenix.zuhaowan.bean.SignInResultBean;
import com.callenix.zuhaowan.ui.integral.contract.SignInContract;
import com.callenix.zuhaowan.ui.integral.model.SignInModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * @Description 签到领礼品
 */
public class SignInPresenter extends BasePresenter<SignInModel, SignInContract.View> implements SignInContract.Presenter {
    public SignInPresenter(SignInContract.View view) {
        super(view);
    }

    @Override
    public SignInModel createModel() {
        return new SignInModel();
    }

    @Override
    public void getSignInData(HashMap<String, Object> map, String url) {
        // getModel() is used without a null check, unlike the address presenter.
        getModel().getSignInData(url, map, new DFCallBack<SignInBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // A status other than 1 shows the server message through showLoadFailMsg and
                // returns false.
                if (response.getStatus() == 1) {
                    return true;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(SignInBean response) {
                if (getView() == null) {
                    return;
                }
                getView().getSignInDataResult(response);
            }

            // Transport errors cause no view update here. Only status failures from parseStatus
            // reach the view.
            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void lottery(HashMap<String, Object> map, String url) {
        // Both kinds of failure end in lotteryFailed. A rejected status passes the server's
        // message, while a transport error in onError passes a fixed message.
        getModel().lottery(url, map, new DFCallBack<SignInBean.GiftBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {

                    if (getView() != null) {
                        getView().lotteryFailed(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(SignInBean.GiftBean response) {
                if (getView() == null) {
                    return;
                }
                getView().lotteryFinish(response);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().lotteryFailed("抽奖失败，请稍后重试");
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Unlike the other two methods, a rejected status here returns false without showing anything,
     * and onError is empty. A failed sign-in therefore gives the view no feedback.
     */
    @Override
    public void signIn(HashMap<String, Object> map, String url) {
        getModel().signIn(url, map, new DFCallBack<SignInResultBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return true;
                }
                return false;
            }

            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(SignInResultBean response) {
                if (getView() == null) {
                    return;
                }
                // Only a result with a positive score reaches the view. For example, a score of 0
                // or a null response means signInResult is never called.
                if (response != null && response.score > 0) {
                    getView().signInResult(response);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
