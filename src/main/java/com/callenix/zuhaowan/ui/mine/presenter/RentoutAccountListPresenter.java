/*
 * Drives the paged list of rent-out accounts. Refresh and load-more both use the model's single
 * account-list call after a connectivity check. When offline, only a network error message is
 * shown. The model reports back through distinct refresh and load-more success callbacks, which
 * pass the list of beans to the view and clear the matching indicator plus the general one.
 * Failures show the message.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.model.RentoutAccountListModel;
import com.callenix.zuhaowan.ui.mine.view.MyRenoutAccountListView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class RentoutAccountListPresenter implements RentoutAccountListPresenterImpl, RentoutAccountListModel.OndoRequestListener {
    private MyRenoutAccountListView view;
    private RentoutAccountListModel model;

    public RentoutAccountListPresenter(MyRenoutAccountListView view) {
        this.view = view;
        model = new RentoutAccountListModel();
    }

    @Override
    public void doRefreshRentoutAccountList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showRefreshProgress();
            view.hideRefreshProgress();
            model.doAccountList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * No indicator is shown here, and the model call matches refresh. Which success callback fires
     * depends on the model, since this presenter keeps no page state.
     */
    @Override
    public void doLoadMoreRentoutAccountList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doAccountList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The view receives the list first, so the spinner is cleared after the new items are in
     * place.
     */
    @Override
    public void onRefreshRentoutAccountSuccess(List<RentGoodsDetailbean> list) {
        view.doRefreshRenoutAccountResult(list);
        view.hideRefreshProgress();
        view.hideProgress();
    }

    @Override
    public void onLoadMoreRentoutAccountSuccess(List<RentGoodsDetailbean> list) {
        view.doLoadMoreRenoutAccountResult(list);
        view.hideLoadMoreProgress();
        view.hideProgress();
    }

    /**
     * Only the general progress indicator is cleared on failure; refresh and load-more indicators
     * are not touched.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
        view.hideProgress();
    }
}
