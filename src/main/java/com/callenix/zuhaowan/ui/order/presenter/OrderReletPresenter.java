/*
 * Drives order renewal (续租) through OrderReletModel, with this presenter as listener: loading
 * renewal price data, submitting the renewal, and a game-login recharge check. The three request
 * methods share one guard. Offline they report 网络连接异常 and skip the model, and online they show
 * progress and then call the model. Five callbacks map model outcomes onto OrderReletView, and
 * each one hides progress after its view update.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.ReletOrderBean;
import com.callenix.zuhaowan.ui.order.model.OrderReletModel;
import com.callenix.zuhaowan.ui.order.view.OrderReletView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

/**
 * 用    途: 订单续租
 */

public class OrderReletPresenter implements OrderReletPresenterImpl,OrderReletModel.OndoRequestListener{
    private OrderReletView view;
    private OrderReletModel model;
    public OrderReletPresenter(OrderReletView view){
        this.view=view;
        model=new OrderReletModel();
    }

    @Override
    public void doOrderReletLoad(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doOrderReletLoad(params,this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doOrderReletRequest(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doOrderReletRequest(params,this);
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
    public void onOrderReletLoad(ReletOrderBean bean) {
        view.doOrderRelet(bean);
        view.hideProgress();
    }

    /**
     * A low balance reaches the view through its own method rather than through showLoadFailMsg.
     */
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
    public void onReletlistSuccess(String msg) {
        view.onReletList(msg);
        view.hideProgress();
    }

    /**
     * The exception is discarded, and only msg reaches the view.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
