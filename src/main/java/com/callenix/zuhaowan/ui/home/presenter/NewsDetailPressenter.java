/*
 * Connects the news-detail view to NewsDetailModel, with this presenter as the model's listener.
 * After a network check, loadData fetches the detail and shows progress, while loadDataMark sends
 * the mark request without progress. Offline, neither request reaches the model and the view gets
 * a fixed message instead. The model calls back with the bean, with a bare confirmation of the
 * mark, or with a failure.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.NewsBean;
import com.callenix.zuhaowan.ui.home.model.NewsDetailModel;
import com.callenix.zuhaowan.ui.home.view.NewsDetailView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class NewsDetailPressenter implements NewsDetailPresenterImpl, NewsDetailModel.OnLoadDataListener {
    private NewsDetailView view;
    private NewsDetailModel model;
    public NewsDetailPressenter(NewsDetailView view) {
        this.view = view;
        model = new NewsDetailModel();
    }

    @Override
    public void loadData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadData(params, this);
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadDataMark(Map<String, String> params) {
        if(NetworkUtils.isNetworkAvailable(App._context)){
            model.loadDataMark(params, this);
        }else{
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onSuccessMark() {
        // Mark success carries no data, so the view is only told that the request succeeded.
        view.loadNewsMark();
    }

    @Override
    public void onSuccess(NewsBean bean) {
        view.loadNewsDetailData(bean);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
