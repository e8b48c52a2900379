/*
 * Drives a lease-order list screen with refresh and load-more requests. Both requests need network
 * availability, and both call the same model method with the caller's url and parameters. That
 * model method reports back through this object's listener methods. The success callbacks pass the
 * order list to the view for replacement or appending, then clear the matching indicator and
 * general progress. Without a network, a fixed network-failure message is shown and nothing is
 * sent.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.ui.mine.model.LeaseOrderListModel;
import com.callenix.zuhaowan.ui.mine.view.MyLeaseOrderListView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class LeaseOrderListPresenter implements LeaseOrderListPresenterIml, LeaseOrderListModel.OndoRequestListener {
    private MyLeaseOrderListView view;
    private LeaseOrderListModel model;

    public LeaseOrderListPresenter(MyLeaseOrderListView view) {
        this.view = view;
        this.model = new LeaseOrderListModel();
    }

    @Override
    public void doRefreshLeaseOrderList(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // The refresh indicator is hidden right after being shown, before the request goes
            // out.
            view.showRefreshProgress();
            view.hideRefreshProgress();
            model.doOrderList(url, map, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doLoadMoreLeaseOrderList(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // Sent with no indicator; the view's load-more indicator is hidden only on success.
            model.doOrderList(url, map, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRefreshLeaseOrderSuccess(List<LeaseOrderBean> list) {
        view.doRefreshLeaseListResult(list);
        view.hideRefreshProgress();
        view.hideProgress();
    }

    @Override
    public void onLoadMoreLeaseOrderSuccess(List<LeaseOrderBean> list) {
        view.doLoadMoreLeaseListResult(list);
        view.hideLoadMoreProgress();
        view.hideProgress();
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        // Failure hides general progress, not the refresh or load-more indicators.
        view.showLoadFailMsg(strMsg);
        view.hideProgress();
        view.hideProgress();
    }
}
