/*
 * Drives a saved-items list screen: refreshing the list, loading more entries, and cancelling a
 * saved entry. All three go to one model, which answers through this object's listener methods.
 * Each request is gated on network availability and otherwise shows a fixed network-failure
 * message. Refresh and load-more call the same model method with the caller's url and parameters,
 * so the model decides which success callback fires. Success callbacks hand the list or response
 * text to the view and clear the indicators.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.model.CollectModel;
import com.callenix.zuhaowan.ui.mine.view.MyCollectView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class CollectPresenter implements CollectPresenterImpl, CollectModel.OndoRequestListener {
    private MyCollectView view;
    private CollectModel model;

    public CollectPresenter(MyCollectView view) {
        this.view = view;
        this.model = new CollectModel();
    }

    @Override
    public void doRefreshCollectList(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // The refresh indicator is shown and hidden before the request is sent, so it is
            // already hidden while the list loads.
            view.showRefreshProgress();
            view.hideRefreshProgress();
            model.doGetCollectList(url,map,this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doLoadMoreCollectList(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // No indicator is shown here; the view's load-more indicator is only hidden in the
            // load-more success callback.
            model.doGetCollectList(url,map, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doCancelCollectResult(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // Cancelling reuses the refresh indicator, but its success path clears progress only
            // through hideProgress.
            view.showRefreshProgress();
            model.doCancelCollect(url,map, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRefreshCollectListSuccess(List<RentGoodsDetailbean> list) {
        view.doRefreshCollectListResult(list);
        view.hideRefreshProgress();
        view.hideProgress();
    }

    @Override
    public void onLoadMoreCollectListSuccess(List<RentGoodsDetailbean> list) {
        view.doLoadMoreCollectListResult(list);
        view.hideLoadMoreProgress();
        view.hideProgress();
    }

    @Override
    public void onCancelCollectSuccess(String data) {
        view.doCancelCollectResult(data);
        view.hideProgress();
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        // Failure clears only the general progress indicator, whichever of the three requests
        // failed.
        view.showLoadFailMsg(strMsg);
        view.hideProgress();
    }
}
