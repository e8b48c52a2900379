/*
 * Callbacks for a paged RentOutOrderBean list: refresh and load-more results, refresh progress
 * show and hide, load-more hide and a failure message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.RentOutOrderBean;

import java.util.List;

public interface MyRentOutOrderListView {

    void showRefreshProgress();

    void hideRefreshProgress();

    void hideLoadMoreProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();

    void doRefreshRentoutListResult(List<RentOutOrderBean> list);

    void doLoadMoreRentoutListResult(List<RentOutOrderBean> list);
}
