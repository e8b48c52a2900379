/*
 * Callbacks for the paged favourites list: refresh and load-more results, the result of cancelling
 * a favourite, refresh progress show and hide, a load-more hide and a failure message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

public interface MyCollectView {
    void doLoadMoreCollectListResult(List<RentGoodsDetailbean> list);

    void doRefreshCollectListResult(List<RentGoodsDetailbean> list);

    void doCancelCollectResult(String result);

    void showRefreshProgress();

    void hideRefreshProgress();

    void hideLoadMoreProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();

}
