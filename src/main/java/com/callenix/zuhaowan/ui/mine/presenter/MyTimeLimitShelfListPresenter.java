/*
 * Drives the paged list of time-limited shelf items. A refresh and a load-more both go through the
 * same model call after a connectivity check. When offline, only the network error message reaches
 * the view. The model replies through separate refresh and load-more success callbacks, which pass
 * the item list to the view and clear the matching indicator together with the general progress
 * indicator.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;
import com.callenix.zuhaowan.ui.mine.model.MyTimeLimitShelfListModel;
import com.callenix.zuhaowan.ui.mine.view.MyShelvesLimittimeListView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class MyTimeLimitShelfListPresenter implements MyTimeLimitShelfListPresenterImpl, MyTimeLimitShelfListModel.OndoRequestListener {

    private MyShelvesLimittimeListView view;
    private MyTimeLimitShelfListModel model;

    public MyTimeLimitShelfListPresenter(MyShelvesLimittimeListView view) {
        this.view = view;
        model = new MyTimeLimitShelfListModel();
    }

    @Override
    public void doRefreshTimeLimitShelfList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showRefreshProgress();
            view.hideRefreshProgress();
            model.doTimeLimitShelfListResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * Load-more shows no indicator of its own here and calls the same model method as refresh.
     * This presenter keeps no state telling the two apart, so the model must choose which success
     * callback runs.
     */
    @Override
    public void doLoadMoreTimeLimitShelfList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doTimeLimitShelfListResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The list is given to the view before the indicators are hidden, so the data is in place when
     * the spinner goes away.
     */
    @Override
    public void onRefreshTimeLimitShelfListListSuccess(List<TimeLimitShelfBean> list) {
        view.doRefreshListResult(list);
        view.hideRefreshProgress();
        view.hideProgress();
    }

    /**
     * Only the load-more indicator is cleared here; the refresh indicator is left alone.
     */
    @Override
    public void onLoadMoreTimeLimitShelfListListSuccess(List<TimeLimitShelfBean> list) {
        view.doLoadMoreListResult(list);
        view.hideLoadMoreProgress();
        view.hideProgress();
    }

    /**
     * Only the general progress indicator is hidden on failure, not the refresh or load-more ones.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
