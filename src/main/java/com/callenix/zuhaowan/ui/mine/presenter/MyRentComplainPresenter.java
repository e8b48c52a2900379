/*
 * Presents a paged rent-complaint list. The first load and each later page go through the same
 * model call, doRentComplaineList. As the model's listener, the presenter sends results to
 * doLoadData or doLoadDataMore, depending on which success callback arrives. Every request checks
 * connectivity first; offline, the view only gets a network-error message.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.OrderComplainBean;
import com.callenix.zuhaowan.ui.mine.model.MyRentComplainListModel;
import com.callenix.zuhaowan.ui.mine.view.MyRentComplainView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class MyRentComplainPresenter implements MyRentComplainPresenterImpl,MyRentComplainListModel.OndoRequestListener{
    private MyRentComplainView view;
    private MyRentComplainListModel model;

    public MyRentComplainPresenter(MyRentComplainView view){
        this.view = view;
        this.model = new MyRentComplainListModel();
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
     * Unlike doLoadList, this does not call showProgress, yet both success callbacks and onFailure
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

    @Override
    public void onLoadSuccess(List<OrderComplainBean> list) {
        view.doLoadData(list);
        view.hideProgress();
    }

    /**
     * The view receives the extra items before the indicator is hidden.
     */
    @Override
    public void onLoadMoreSuccess(List<OrderComplainBean> list) {
        view.doLoadDataMore(list);
        view.hideProgress();

    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
