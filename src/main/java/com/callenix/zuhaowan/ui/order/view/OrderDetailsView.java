/*
 * Order-details screen contract for progress, loaded LeaseOrderBean details, cancellation and
 * failure messages.
 */
package com.callenix.zuhaowan.ui.order.view;

import com.callenix.zuhaowan.bean.LeaseOrderBean;

public interface OrderDetailsView {
    void showProgress();

    void showLoadFailMsg(String msg);

    void doLoadDetail(LeaseOrderBean bean);

    void hideProgress();

    void doOrderCancel();
}
