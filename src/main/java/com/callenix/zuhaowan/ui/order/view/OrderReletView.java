/*
 * Renewal screen contract fed by OrderReletPresenter: renewal data, renewal result, recharge-check
 * result, low-balance and failure messages.
 */
package com.callenix.zuhaowan.ui.order.view;

import com.callenix.zuhaowan.bean.ReletOrderBean;

public interface OrderReletView {
    void showProgress();

    void doOrderRelet(ReletOrderBean bean);

    void showLoadFailMsg(String msg);

    void hideProgress();

    void moneyNotEnough(String msg);

    void doRechargeCheckResult(String msg);

    void onReletList(String msg);

}
