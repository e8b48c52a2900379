/*
 * Pairs a Presenter that submits a new phone number for checking and asks for an SMS code for it,
 * each as a url plus a parameter map, with a View that gets loading, success, failure and
 * code-sent callbacks.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface PhoneContract {
    interface Presenter extends IBasePresenter {
        /**
         * 1:新手机号格式验证
         */
        void submitPhone(String url, HashMap<String, Object> params);



        /**
         * 3:发送手机短信
         */
        void submitPhoneCode(String url, HashMap<String, Object> params);

    }

    public interface View extends IBaseView {
        /**
         *加载开始
         */
        void onLoadingStart();

        /**
         *修改手机号
         */
        void onSuccess(String message);


        /*
         *加载结束*/
        void onLoadingEnd();

        /**
         *修改失败
         *
         * @param error
         */
        void onFailure(String error);

        /**
         * 发送手机号成功
         */
        void onCodeSent();

    }
}
