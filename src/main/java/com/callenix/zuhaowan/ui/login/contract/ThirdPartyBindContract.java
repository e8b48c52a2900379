/*
 * Pairs a Presenter that binds a third-party login to an account and asks for an SMS code for that
 * binding, each as a url plus a parameter map, with a View that gets loading, code-sent, success
 * and failure callbacks.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.UserBean;

import java.util.HashMap;

public interface ThirdPartyBindContract {
    interface Presenter extends IBasePresenter {
        /**
         * 登录
         */
        void submitThirdBind(String url, HashMap<String, Object> params);

        /**
         * 发送短信验证码
         */
        void submitThirdBindCode(String url, HashMap<String, Object> params);
    }

    /**
     * The success callback passes the UserBean along with the message, so the view gets the bound
     * user as well as text to show.
     */
    public interface View extends IBaseView {
        /**
         * 加载开始
         */
        void onLoadingStart();

        /**
         * 登录成功
         */
        void onThirdBindSuccess(String message, UserBean userBean);

        /*
         *加载结束*/
        void onLoadingEnd();

        /**
         * 登录失败
         */
        void onFailure(String error);

        /**
         * 发送短信验证码成功
         */
        void onCodeSent();
    }
}
