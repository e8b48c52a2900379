/*
 * Declares the View and Presenter for a purchase flow. The presenter fetches a price, checks a
 * balance, places the purchase and loads real-name verification, each from a URL and parameter
 * map. The View has a callback for each outcome, including password-setting, wrong-password,
 * phone-binding, recharge and real-name branches.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * des:购买喇叭
 */

public interface HornBuyContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        /**
         * The buy and price results both arrive as raw strings, where sibling contracts pass typed
         * beans.
         */
        void doShelfBuyResult(String attentionGamesBeans);

        void doShelfPriceResult(String attentionGamesBeans);

        void checkFinish(double yue);

        void needSetPwd();

        void payPwdError();


        void doBindPhone();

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
        void doAdServiceBuy(String url, Map<String, Object> parammap);

        void doAdServicePrice(String url, Map<String, Object> parammap);

        void checkYuE(String url, Map<String, Object> parammap);


        void loadVerifyRealName(String url, HashMap<String, Object> map);
    }
}
