/*
 * Drives a paged rent item list, with three request kinds sharing one model and one view. Each
 * request checks connectivity first and reports a fixed network-error message otherwise. The model
 * then calls back on the success method that matches the request kind, or on the single failure
 * method. Only the initial load shows and hides a progress indicator.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.rent.model.RentModel1;
import com.callenix.zuhaowan.ui.rent.view.RentView1;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class RentPressenter1 implements RentPresenterImpl1,RentModel1.OnLoadDataListener{
    private RentModel1 model;
    private RentView1 view;

    public RentPressenter1(RentView1 view) {
        this.view = view;
        model = new RentModel1();
    }

    @Override
    public void loadData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            model.loadData(params,this);
            view.showProgress();
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadDataRefresh(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            model.loadDataRefresh(params,this);
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadDataMore(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            model.loadDataMore(params,this);
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onSuccess(List<RentGoodsDetailbean> beanList) {
        view.loadRentData(beanList);
        view.hideProgress();
    }

    /**
     * Refresh and load-more successes leave the progress indicator alone, matching their requests,
     * which never show it.
     */
    @Override
    public void onRefreshSuccess(List<RentGoodsDetailbean> beanList) {
        view.loadRentDataRefresh(beanList);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // One failure path serves all three loads. It hides progress and shows the failure message.
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }

    @Override
    public void onMoreSuccess(List<RentGoodsDetailbean> beanList) {
        view.loadRentDataMore(beanList);
    }
}
