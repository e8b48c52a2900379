/*
 * Connects the news list view to NewsModel, with this presenter as listener for both requests.
 * Each request checks the network first and shows a fixed message when offline. The initial load
 * shows progress, and onSuccess hides it after handing the list to the view. Load-more results go
 * to a separate view method, and progress stays untouched on that path.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.NewsBean;
import com.callenix.zuhaowan.ui.home.model.NewsModel;
import com.callenix.zuhaowan.ui.home.view.NewsView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class NewsPressenter implements  NewsPresenterImpl,NewsModel.OnLoadDataListener{
    private NewsView view;
    private NewsModel model;
    public  NewsPressenter(NewsView view) {
        this.view = view;
        model  = new NewsModel();
    }

    @Override
    public void loadData(Map<String,String> params) {
        if(NetworkUtils.isNetworkAvailable(App._context)){
            model.loadData(params,this);
            // Progress is shown only after the model has been called; onSuccess or onFailure later
            // hides it.
            view.showProgress();
        }else{
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadDataMore(Map<String,String> params) {
        if(NetworkUtils.isNetworkAvailable(App._context)){
            model.loadDataMore(params,this);
        }else{
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onSuccess(List<NewsBean> beans) {
        view.loadNewsData(beans);
        view.hideProgress();
    }

    @Override
    public void onMoreSuccess(List<NewsBean> beans) {
        // Further results go to their own view method, and progress is left alone because
        // loadDataMore never showed it.
        view.loadNewsMore(beans);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // Both loads share this callback; it only hides progress, so no message reaches the view
        // and a failed load-more leaves the list untouched.
        view.hideProgress();
    }
}
