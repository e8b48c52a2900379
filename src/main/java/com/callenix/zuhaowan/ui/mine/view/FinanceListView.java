/*
 * Callbacks for a paged finance list: separate results for a refresh and for loading more,
 * separate progress hides for each, and a failure message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.FinanceBean;

import java.util.List;

public interface FinanceListView {
    void doRefreshFinanceListResult(List<FinanceBean> list);

    void doLoadMoreFinanceListResult(List<FinanceBean> list);

    void showRefreshProgress();

    void hideRefreshProgress();

    void hideLoadMoreProgress();

    void showLoadFailMsg(String msg);


    void hideProgress();


}
