/*
 * Callbacks for a paged HornBean list: full and refresh progress, refresh and load-more results,
 * and separate callbacks for a successful or a failed delete.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.HornBean;

import java.util.List;

public interface MyHornListView {
    void showRefreshProgress();

    void hideRefreshProgress();

    void hideLoadMoreProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();

    void showProgress();

    void doRefreshListResult(List<HornBean> list);

    void doLoadMoreListResult(List<HornBean> list);

    void doDelResult(String result);

    void doDelFailureResult(String result);
}
