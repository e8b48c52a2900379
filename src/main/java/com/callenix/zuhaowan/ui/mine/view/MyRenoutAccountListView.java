/*
 * Callbacks for a paged list of RentGoodsDetailbean accounts: refresh and load-more results,
 * refresh progress show and hide, load-more hide and a failure message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

public interface MyRenoutAccountListView {
    void doLoadMoreRenoutAccountResult(List<RentGoodsDetailbean> list);

    void doRefreshRenoutAccountResult(List<RentGoodsDetailbean> list);

    void showRefreshProgress();

    void hideRefreshProgress();

    void hideLoadMoreProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();
}
