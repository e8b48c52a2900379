/*
 * Connects the notice-detail view to NoticeDetailModel. After a network check, loadData asks the
 * model and shows progress, or shows a fixed message when offline. The model calls back with one
 * NoticeBean, which is handed to the view before progress is hidden. On failure, progress is only
 * hidden.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.home.model.NoticeDetailModel;
import com.callenix.zuhaowan.ui.home.view.NoticeDetailView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class NoticeDetailPressenter implements NoticeDetailPresenterImpl, NoticeDetailModel.OnLoadDataListener {
    private NoticeDetailView view;
    private NoticeDetailModel model;


    public NoticeDetailPressenter(NoticeDetailView view) {
        this.view = view;
        model = new NoticeDetailModel();
    }

    @Override
    public void loadData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadData(params, this);
            // Progress is shown after the model call; both callbacks hide it again.
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }


    @Override
    public void onSuccess(NoticeBean Been) {
        view.loadNoticeDetailData(Been);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // The failure message and exception are dropped, so the view only loses its progress
        // indicator.
        view.hideProgress();
    }
}
