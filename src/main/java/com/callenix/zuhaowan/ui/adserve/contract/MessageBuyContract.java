/*
 * Declares the View and Presenter for a purchase flow whose price arrives as a MessageBuyBean. The
 * presenter fetches a price, places the purchase, checks a balance and loads real-name
 * verification. The View answers with a callback per outcome: password-setting, wrong-password,
 * recharge and real-name results. A second, separate pair, Presenter2 and View2, is declared
 * alongside.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MessageBuyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * des:短信购买
 */

public interface MessageBuyContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        /**
         * The price result is a typed MessageBuyBean, while the purchase result is only a message
         * string.
         */
        void doMessagePriceResult(MessageBuyBean listBeans);

        void doMessageBuyResult(String msg);

        void checkFinish(double yue);

        void needSetPwd();

        void payPwdError();

        void doRecharge();

        void warnLine(double v);
        /**
         * 需要实名认证
         */
        void showRealName(int code, String msg, int type);

        /**
         * 实名认证成功
         */
        void verifyRealNameSuccess();

        /**
         * 实名认证失败
         */
        void verifyRealNameFail(int code, String msg, int type);
    }

    interface Presenter extends IBasePresenter {
        void doAdServicePrice(String url, Map<String, Object> parammap);

        void doAdServiceBuy(String url, Map<String, Object> parammap);

        void checkYuE(String url, Map<String, Object> parammap);

        /**
         * The real-name request takes a HashMap rather than a Map, so callers must pass that
         * concrete type.
         */
        void loadVerifyRealName(String url, HashMap<String, Object> parammap);
    }

    /**
     * Generic request, submit, auth-status and refresh methods. Nothing in this file ties
     * Presenter2 to Presenter or to View.
     */
    interface Presenter2 extends IBasePresenter {

        void requestData(String url, Map<String, Object> params);

        void submitData(String url, Map<String, Object> params);

        void checkAuthStatus(String url, HashMap<String, Object> params);

        void refreshData(String url, Map<String, Object> params);
    }

    interface View2 extends IBaseView {

        void startLoading();

        void showMessage(String msg);

        void stopLoading();

        void showError(String msg);

        void showEmptyState();

        /**
         * showResultDetail and showResult take the same result code, message and order id.
         */
        void showResultDetail(int result, String msg, int orderId);

        void showNotice();

        void showRetry();

        void showBalance(double balance);

        void onBuySuccess();

        void showResult(int result, String msg, int orderId);

        void showPrice(double currprice);

        void showMessageBuyInfo(MessageBuyBean messageBuyBean);
    }
}
