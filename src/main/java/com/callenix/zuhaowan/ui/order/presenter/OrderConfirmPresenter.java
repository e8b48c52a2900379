/*
 * Drives order confirmation by placing a lease order and running a game-login recharge check
 * through OrderConfirmModel, then forwarding each model callback to OrderConfirmView. Both request
 * methods check connectivity first. When offline they report 网络连接异常 and skip the model. When
 * online they show progress before calling the model. Each of the four callbacks updates the view
 * and then calls hideProgress, whichever outcome the model reports.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.ui.order.model.OrderConfirmModel;
import com.callenix.zuhaowan.ui.order.view.OrderConfirmView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

/**
 * 用    途: 订单确认
 */

public class OrderConfirmPresenter implements OrderConfirmPresenterImpl,OrderConfirmModel.OndoRequestListener{
    private OrderConfirmView view;
    private OrderConfirmModel model;
    public OrderConfirmPresenter(OrderConfirmView view){
        this.view=view;
        model=new OrderConfirmModel();
    }

    @Override
    public void doOrderConfirmRequest(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // Progress is shown before the model call, so even a callback that fires synchronously
            // finds the spinner up and can hide it.
            view.showProgress();
            model.doOrderConfirmRequest(params,this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doRechargeCheck(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRechargeCheck(url,params,this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onAppraiselistSuccess(LeaseOrderBean bean) {
        view.doOrderDesc(bean);
        view.hideProgress();
    }

    @Override
    public void moneyNotEnough(String msg) {
        view.moneyNotEnough(msg);
        view.hideProgress();
    }

    @Override
    public void onRechargeCheckSuccess(String msg) {
        view.doRechargeCheckResult(msg);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
