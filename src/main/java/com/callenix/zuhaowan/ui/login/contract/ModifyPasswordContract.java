/*
 * Pairs a Presenter for a two-step password change with a View. The Presenter first checks the
 * current phone number, then submits the new password, each as a url plus a parameter map. The
 * View gets loading, success, failure, code-sent and password-changed callbacks.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface ModifyPasswordContract {
    /**
     * Both steps share one signature, so the method called decides which step is meant, not the
     * shape of the arguments.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 1:原手机号验证
         */
        void submitPasswordCheck(String url, HashMap<String, Object> params);

        /**
         * 2:新密码
         */
        void submitNewPassword(String url, HashMap<String, Object> params);

    }

    public interface View extends IBaseView {
        /**
         * 加载开始
         */
        void onLoadingStart();

        /**
         * 修改密码
         */
        void onSuccess(String message);


        /*
         *加载结束*/
        void onLoadingEnd();

        /**
         * 修改失败
         *
         * @param error
         */
        void onFailure(String error);

        /**
         * 发送验证码
         */
        void onCodeSent();

        /**
         * 设置成功
         */
        void onPasswordChanged();
    }
}
