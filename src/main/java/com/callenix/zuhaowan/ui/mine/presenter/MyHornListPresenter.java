/*
 * Presents a horn list with refresh, load-more and delete, all handled through one model for which
 * this presenter is also the listener. Refresh and load-more send the same model request. The
 * result arrives through either the refresh or the load-more success callback, which pass it to
 * doRefreshListResult or doLoadMoreListResult. Delete reports success and a failure outcome
 * through separate callbacks, while onFailure carries a message and an exception. Each request
 * checks connectivity first.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.HornBean;
import com.callenix.zuhaowan.ui.mine.model.MyHornListModel;
import com.callenix.zuhaowan.ui.mine.view.MyHornListView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class MyHornListPresenter implements MyHornListPresenterImpl,MyHornListModel.OndoRequestListener{
    private MyHornListView view;
    private MyHornListModel model;

    public MyHornListPresenter(MyHornListView view){
        this.view = view;
        this.model = new MyHornListModel();
    }
    @Override
    public void doRefreshHornList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showRefreshProgress();
            view.hideRefreshProgress();
            model.doHornListResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * Load-more shows no progress indicator of its own; its success callback hides both the
     * load-more and the general indicators.
     */
    @Override
    public void doLoadMoreHornList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doHornListResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doDelHorn(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doDelHornResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRefreshTimeLimitShelfListListSuccess(List<HornBean> list) {
        view.doRefreshListResult(list);
        view.hideRefreshProgress();
        view.hideProgress();
    }

    @Override
    public void onLoadMoreTimeLimitShelfListListSuccess(List<HornBean> list) {
        view.doLoadMoreListResult(list);
        view.hideLoadMoreProgress();
        view.hideProgress();
    }

    @Override
    public void onDelHornSuccess(String msg) {
        view.hideProgress();
        view.doDelResult(msg);
    }

    /**
     * A failed delete goes to doDelFailureResult rather than to the general error message that
     * onFailure shows.
     */
    @Override
    public void onDelHornFailure(String msg) {
        view.hideProgress();
        view.doDelFailureResult(msg);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
