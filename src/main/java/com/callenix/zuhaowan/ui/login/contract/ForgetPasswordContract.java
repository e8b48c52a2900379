/*
 * Pairs a Presenter that submits a forgotten-password request, given an endpoint url and a
 * parameter map, with a View that is told when loading starts and ends, gets a success or failure
 * message, and is told that a verification code was sent.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface ForgetPasswordContract {
    interface Presenter extends IBasePresenter {
        /**
         * 1:验证
         */
        void submitForgetPassword(String url, HashMap<String, Object> params);

    }

    public interface View extends IBaseView {
        /**
         * 加载开始
         */
        void onLoadingStart();

        /**
         * 忘记密码
         */
        void onSuccess(String message);


        /*
         *加载结束*/
        void onLoadingEnd();

        /**
         * 忘记失败
         *
         * @param error
         */
        void onFailure(String error);

        /**
         * 发送验证码成功
         */
        void onCodeSent();

    }
}
