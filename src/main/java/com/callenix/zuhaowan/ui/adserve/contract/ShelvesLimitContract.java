/*
 * Declares the View and Presenter for buying a time-limited shelf. The presenter fetches a price,
 * places the purchase, checks a balance and loads real-name verification, each from a URL and
 * parameter map. The View receives one callback per outcome, including password, phone-binding,
 * recharge and real-name branches.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TimeLimitBean;

import java.util.HashMap;
import java.util.Map;

/**
 * des:限时货架购买
 */

public interface ShelvesLimitContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        /**
         * The price arrives as a TimeLimitBean, while the purchase result is a plain string.
         */
        void doTimeLimitShelfPriceResult(TimeLimitBean attentionGamesBeans);

        void doTimeLimitShelfBuyResult(String attentionGamesBeans);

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

        void doAdServicePrice(String url, Map<String, Object> parammap);

        void doAdServiceBuy(String url, Map<String, Object> parammap);

        void checkYuE(String url, Map<String, Object> parammap);

        /**
         * Takes a HashMap rather than a Map, so callers must pass that concrete type.
         */
        void loadVerifyRealName(String url, HashMap<String, Object> map);
    }
}
