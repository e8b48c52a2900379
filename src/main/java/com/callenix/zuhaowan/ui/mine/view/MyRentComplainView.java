/*
 * Callbacks for a paged OrderComplainBean complaint list: progress, failure message, and separate
 * load and load-more results.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.OrderComplainBean;

import java.util.List;

public interface MyRentComplainView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadData(List<OrderComplainBean> list);

    void doLoadDataMore(List<OrderComplainBean> list);
}
