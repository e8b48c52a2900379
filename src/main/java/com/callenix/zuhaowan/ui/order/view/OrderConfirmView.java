/*
 * Screen contract for order confirmation: the placed order's LeaseOrderBean, recharge-check
 * result, low-balance and failure messages.
 */
package com.callenix.zuhaowan.ui.order.view;

import com.callenix.zuhaowan.bean.LeaseOrderBean;

public interface OrderConfirmView {
    void showProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();

    void moneyNotEnough(String msg);

    void doRechargeCheckResult(String msg);


    void doOrderDesc(LeaseOrderBean bean);
}
