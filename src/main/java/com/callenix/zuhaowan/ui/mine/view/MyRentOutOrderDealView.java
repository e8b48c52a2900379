/*
 * Callbacks for handling a rent-out order: progress, failure message, a string result and the
 * order's RentOutOrderDetilBean.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;

public interface MyRentOutOrderDealView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadData(String string);

    void doLoadDataDetil(RentOutOrderDetilBean data);
}
