/*
 * Connects the notice list view to NoticeListModel, with this presenter as listener for both
 * requests. Each request checks the network first and shows a fixed message when offline, without
 * calling the model. The initial load shows progress, and onSuccess hides it once the list has
 * been handed to the view. Load-more results go to a separate view method and leave progress
 * alone. Unlike the news list presenter, failures here also pass the model's message to the view.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.home.model.NoticeListModel;
import com.callenix.zuhaowan.ui.home.view.NoticeListView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class NoticeListlPressenter implements NoticeListPresenterImpl, NoticeListModel.OnLoadDataListener {
    private NoticeListView view;
    private NoticeListModel model;
    /**
     * The presenter creates and keeps its own model; the view is stored as given and used by every
     * method.
     */
    public NoticeListlPressenter(NoticeListView view) {
        this.view = view;
        model = new NoticeListModel();
    }

    @Override
    public void loadData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadData(params, this);
            // Progress is shown only after the request is handed to the model; onSuccess or
            // onFailure hides it.
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadDataMore(Map<String, String> params) {
        if(NetworkUtils.isNetworkAvailable(App._context)){
            // No progress is shown for a load-more request, so a successful reply never needs to
            // hide any.
            model.loadDataMore(params, this);
        }else{
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onSuccess(List<NoticeBean> beans) {
        view.loadNoticeData(beans);
        view.hideProgress();
    }

    @Override
    public void onMoreSuccess(List<NoticeBean> beans) {
        // Further notices go to their own view method, which keeps them apart from the initial
        // list delivered by onSuccess.
        view.loadNoticeMore(beans);
    }
    /**
     * Shared by loadData and loadDataMore; it hides progress even after a loadDataMore failure,
     * when none was shown, and hands the message to the view, which rolls back the page.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
