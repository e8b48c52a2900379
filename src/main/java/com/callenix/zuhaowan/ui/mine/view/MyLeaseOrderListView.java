/*
 * Callbacks for a paged LeaseOrderBean list: refresh and load-more results, refresh progress show
 * and hide, load-more hide and a failure message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.LeaseOrderBean;

import java.util.List;

public interface MyLeaseOrderListView {

    void showRefreshProgress();

    void hideRefreshProgress();

    void hideLoadMoreProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();

    void doRefreshLeaseListResult(List<LeaseOrderBean> list);

    void doLoadMoreLeaseListResult(List<LeaseOrderBean> list);
}
