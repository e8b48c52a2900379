/*
 * Sends an order complaint (举报) through OrderComplainModel and passes the outcome to
 * OrderComplainView. The presenter registers itself as the model's listener, so onSuccess and
 * onFailure are its only routes back to the view. With no network connection the model is never
 * called, and onPostFailure gets the message instead.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.order.model.OrderComplainModel;
import com.callenix.zuhaowan.ui.order.view.OrderComplainView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

/**
 * 用    途:举报（申诉）presenter
 */

public class OrderComplainPresenter implements OrderComplainPresenterIml,OrderComplainModel.OndoPosrListener {
    private OrderComplainModel model;
    private OrderComplainView view;
    public OrderComplainPresenter(OrderComplainView view){
        this.view=view;
        model=new OrderComplainModel();
    }
    @Override
    public void doPost(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doComplainRequest(params,this);
            view.showProgress();
        } else {
            view.onPostFailure("网络连接异常");
        }
    }

    @Override
    public void onSuccess(String msg) {
        view.onPostSuccess(msg);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.onPostFailure(msg);
    }
}
