/*
 * Callbacks for one rent complaint's detail: progress, failure message and the loaded
 * OrderComplainBean.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.OrderComplainBean;

public interface MyRentComplainDetilView {


    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadDetail(OrderComplainBean data);
}
