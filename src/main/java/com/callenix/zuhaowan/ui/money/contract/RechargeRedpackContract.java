/*
 * Declares two independent presenter and view pairs for red-packet recharge, and both deliver a
 * RechargeRedPackBean. Presenter.doechargeRedpack takes a recharge URL and parameters, and its
 * View has progress and failure-message callbacks. Presenter2.submitRedPack takes a URL and
 * parameters in the same way, and View2 reports errors through onError instead.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RechargeRedPackBean;

import java.util.Map;

/**
 * 红包充值提交支付接口
 */
public interface RechargeRedpackContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doRechargeRedpack(RechargeRedPackBean dataResult);
    }

    interface Presenter extends IBasePresenter {
        void doechargeRedpack(String rechargeUrl, Map<String, Object> params);
    }

    interface Presenter2 extends IBasePresenter {

        void submitRedPack(String netUrl, Map<String, Object> params);
    }

    interface View2 extends IBaseView {

        void showProgress();

        void onError(String msg);

        void hideProgress();

        void showRedPack(RechargeRedPackBean rechargeRedPackBean);
    }
}
