/*
 * Callbacks for a paged InsuranceBean list: refresh and load-more results, show and hide for
 * refresh progress, a hide for load-more progress and a failure message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.InsuranceBean;

import java.util.List;

public interface MyInsuranceListView {

    void doLoadMoreInsuranceListResult(List<InsuranceBean> list);

    void doRefreshInsuranceListResult(List<InsuranceBean> list);

    void showRefreshProgress();

    void hideRefreshProgress();

    void hideLoadMoreProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();

}
