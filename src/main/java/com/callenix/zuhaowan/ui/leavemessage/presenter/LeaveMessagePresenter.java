/*
 * Connects a message-list view to LeaveMessageModel for two kinds of request: the first page and
 * further pages. Each request first checks network availability. If the network is down, the view
 * gets a failure message and the model is never called. The presenter passes itself as the model's
 * listener, so first-page results come back through onSuccess or onFailure, and later pages
 * through onMoreSuccess or onMoreFailure. Only the first-page path shows and hides the progress
 * indicator.
 */
package com.callenix.zuhaowan.ui.leavemessage.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.LeaveMessageBean;
import com.callenix.zuhaowan.ui.leavemessage.model.LeaveMessageModel;
import com.callenix.zuhaowan.ui.leavemessage.view.LeaveMessageView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

/**
 * Class Description: 留言
 */
public class LeaveMessagePresenter implements LeaveMessagePresenterImpl, LeaveMessageModel.OnLoadMessageDataListener, LeaveMessageModel.OnLoadMoreMessageDataListener {
    private LeaveMessageView view;
    private LeaveMessageModel model;

    public LeaveMessagePresenter(LeaveMessageView view) {
        this.view = view;
        this.model = new LeaveMessageModel();
    }

    @Override
    public void loadData(String url, Map<String, String> maps) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadData(url, maps, this);
            // The progress indicator is shown only after the request has been handed to the model,
            // and only on this path.
            view.showProgress();
        }else{
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadDataMore(String url, Map<String, String> maps) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // Load-more requests show no progress indicator, so their callbacks have nothing to
            // hide.
            model.loadDataMore(url, maps, this);
        }else{
            view.showLoadFailMsg("网络连接异常");

        }
    }

    @Override
    public void onSuccess(List<LeaveMessageBean> list) {
        view.loadData(list);
        view.hideProgress();
    }

    /**
     * On a first-page failure the progress indicator is hidden and msg is passed to the
     * view.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }

    @Override
    public void onMoreSuccess(List<LeaveMessageBean> list) {
        view.loadDataMore(list);
    }

    @Override
    public void onMoreFailure(String msg, Exception e) {
        // A later-page failure shows the message but leaves the progress indicator alone, because
        // loadDataMore never showed it.
        view.showLoadFailMsg(msg);
    }
}
