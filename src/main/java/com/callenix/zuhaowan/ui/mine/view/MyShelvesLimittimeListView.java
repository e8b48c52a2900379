/*
 * Callbacks for a paged TimeLimitShelfBean list: refresh and load-more results, refresh progress
 * show and hide, load-more hide and a failure message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.TimeLimitShelfBean;

import java.util.List;

public interface MyShelvesLimittimeListView {

    void showRefreshProgress();

    void hideRefreshProgress();

    void hideLoadMoreProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();

    void doRefreshListResult(List<TimeLimitShelfBean> list);

    void doLoadMoreListResult(List<TimeLimitShelfBean> list);

}
