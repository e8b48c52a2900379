/*
 * Lists every request a recharge screen can make and every result it can receive. Each presenter
 * method takes an endpoint URL and a parameter map, so the caller picks the endpoint. Results
 * arrive on typed view callbacks; for example, both the WX and AliPay URL requests deliver a
 * NewWxPayBean. Failures share one callback, showLoadFailMsg, which carries only a message, so the
 * view cannot tell from it which request failed.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CheckStatusBean;
import com.callenix.zuhaowan.bean.NewWxPayBean;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;
import com.callenix.zuhaowan.bean.RechargeCheckBean;
import com.callenix.zuhaowan.bean.RechargeLaKaBean;
import com.callenix.zuhaowan.bean.RechargeResultBean;

import java.util.Map;

/**
 * 充值金额契约类
 */
public interface RechargeContract {

    interface View extends IBaseView {

        void getFirstRechResult(ReChargeMoneyBean data);

        void doRechargeResult(RechargeResultBean data);

        void doRechargeWXPayUrlResult(NewWxPayBean data);

        void doRechargeAliPayUrlResult(NewWxPayBean data);

        void doRechargeUrlResult(RechargeLaKaBean data);

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void getCheckData(CheckStatusBean data);

        /**
         * Receives a RechargeCheckBean.AntiIndulgeBean and a RechargeCheckBean together in one
         * callback.
         */
        void doRechargeCheckResult(RechargeCheckBean.AntiIndulgeBean data, RechargeCheckBean data1);

    }

    interface Presenter extends IBasePresenter {

        void doFirstRecharge(String url, Map<String, Object> params);

        void doRechargeWXPayUrl(String url, Map<String, Object> params);

        void doRechargeCheck(String url, Map<String, Object> params);

        void doRechargeAliPayUrl(String url, Map<String, Object> params);

        void doRechargeResult(String url, Map<String, Object> params);

        void doRechargeUrl(String url, Map<String, Object> params);

        void doCheckPayType(String url, Map<String, Object> params);

    }
}
