/*
 * Declares the contract between the experience-account order page and its presenter: the presenter
 * submits orders and checks real-name verification, each with a uid and a params map, and the view
 * receives progress, order-success, failure, phone-binding, login-failure and verification
 * outcomes.
 */
package com.callenix.zuhaowan.ui.placeorder.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderSuccessBean;

import java.util.HashMap;

/**
 * Description : 体验账号 下单页
 */

public interface EcperiencePlaceOrderContract {
    interface View extends IBaseView {

        public void showProcess();

        public void cacleProcess();

        public void dealOrderSuccess(OrderSuccessBean orderSuccessBean);

        public void dealFailMessage();

        public void doBindPhone();

        void loginFail(String message);

        void verifyRealNameSuccess();

        void verifyRealNameFail(int status, String msg, int isHavePhone);

        void showRealName(int status, String msg, int isHavePhone);
    }

    interface Presenter extends IBasePresenter {

        public void doOrderSubmit(String uid, HashMap<String, Object> params);

        void loadVerifyRealName(String uid, HashMap<String, Object> params);
    }
}
