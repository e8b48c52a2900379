/*
 * Links a view and presenter for sign-in: the presenter loads sign-in data, signs in and draws a
 * lottery, each from a map, then a URL, and the view gets the matching bean or failure text.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SignInBean;
import com.callenix.zuhaowan.bean.SignInResultBean;

import java.util.HashMap;

public interface SignInContract {
    interface View extends IBaseView {
        void showProgress();

        void getSignInDataResult(SignInBean msg);

        void showLoadFailMsg(String msg);

        void hideProgress();

        void signInResult(SignInResultBean msg);

        void lotteryFinish(SignInBean.GiftBean msg);

        /**
         * Lottery failures have their own callback, separate from showLoadFailMsg.
         */
        void lotteryFailed(String msg);
    }

    interface Presenter extends IBasePresenter {
        void getSignInData(HashMap<String, Object> map, String url);

        void signIn(HashMap<String, Object> map, String url);
        void lottery(HashMap<String, Object> map, String url);
    }
}
