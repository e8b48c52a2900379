/*
 * Drives the paged list of rent-out orders. Refresh and load-more share the model's order-list
 * call after a connectivity check. When offline, only a network error message is shown. Separate
 * refresh and load-more success callbacks pass the order beans to the view and hide the matching
 * indicator together with the general one. A shared failure callback reports msg.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.mine.model.RentoutOrderListModel;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutOrderListView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class RentoutOrderListPresenter implements RentoutOrderListPresenterIml, RentoutOrderListModel.OndoRequestListener {

    private MyRentOutOrderListView view;
    private RentoutOrderListModel model;

    public RentoutOrderListPresenter(MyRentOutOrderListView view) {
        this.view = view;
        model = new RentoutOrderListModel();
    }

    @Override
    public void doRefreshRentoutOrderList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showRefreshProgress();
            view.hideRefreshProgress();
            model.doOrderList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * This presenter keeps no paging state of its own, so the params must carry whatever selects
     * the next page.
     */
    @Override
    public void doLoadMoreRentoutOrderList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doOrderList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRefreshRentoutOrderSuccess(List<RentOutOrderBean> list) {
        view.doRefreshRentoutListResult(list);
        view.hideRefreshProgress();
        view.hideProgress();
    }

    /**
     * Only the load-more indicator is cleared here, along with the general progress indicator.
     */
    @Override
    public void onLoadMoreRentoutOrderSuccess(List<RentOutOrderBean> list) {
        view.doLoadMoreRentoutListResult(list);
        view.hideLoadMoreProgress();
        view.hideProgress();
    }

    /**
     * The exception is dropped, and the refresh and load-more indicators stay as they were.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
        view.hideProgress();
    }
}
