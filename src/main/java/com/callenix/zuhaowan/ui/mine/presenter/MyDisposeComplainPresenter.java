/*
 * Presents a paged complaint list. The first load and each later page go through the same model
 * call, doRentComplaineList. As the model's listener, the presenter sends results to doLoadData or
 * doLoadDataMore, depending on which success callback arrives. Every request checks connectivity
 * first; offline, the view only gets a network-error message.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.DisposeComplainBean;
import com.callenix.zuhaowan.ui.mine.model.MyDisposeComplainModel;
import com.callenix.zuhaowan.ui.mine.view.MyDisposeComplainView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class MyDisposeComplainPresenter implements MyDisposeComplainPresenterImpl ,
        MyDisposeComplainModel.OndoRequestListener{
    private MyDisposeComplainView view;
    private MyDisposeComplainModel model;

    public MyDisposeComplainPresenter(MyDisposeComplainView view) {
        this.view = view;
        this.model = new MyDisposeComplainModel();
    }

    @Override
    public void doLoadList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRentComplaineList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * Unlike doLoadList, this does not call showProgress, yet the success and failure callbacks
     * still call hideProgress.
     */
    @Override
    public void doLoadMoreList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doRentComplaineList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The view receives the list before the progress indicator is hidden.
     */
    @Override
    public void onLoadSuccess(List<DisposeComplainBean> list) {
        view.doLoadData(list);
        view.hideProgress();
    }

    @Override
    public void onLoadMoreSuccess(List<DisposeComplainBean> list) {
        view.doLoadDataMore(list);
        view.hideProgress();

    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
