/*
 * Groups a Presenter that submits a password, as a url plus a parameter map, with two views. View2
 * gets loading, success and failure callbacks for that submission. View gets only the
 * profile-completion success or failure message.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface PasswordContract {
    interface Presenter extends IBasePresenter {
        /**
         * 设置密码
         */
        void submitPassword(String url, HashMap<String, Object> params);


    }

    public interface View2 extends IBaseView {
        /**
         * 加载开始
         */
        void onLoadingStart();

        /**
         * 设置密码
         */
        void onSuccess(String message);

        /*
         *加载结束*/
        void onLoadingEnd();

        /**
         * 设置失败
         *
         * @param error
         */
        void onFailure(String error);


    }

    /**
     * View of the profile completion (PerfectInfoPresenter).
     */
    interface View extends IBaseView {
        /**
         * Gets the message from a successful profile completion, while onPrefectFailed below
         * carries the failure text.
         */
        void onPrefectSuccess(String msg);

        void onPrefectFailed(String msg);
    }
}
