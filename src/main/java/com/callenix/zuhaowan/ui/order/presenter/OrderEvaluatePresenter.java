/*
 * Submits an order evaluation through OrderEvaluateModel and reports the result to
 * OrderEvaluateView, with this presenter as the model's listener. Offline, the model is not called
 * and only the failure message is shown. Online, progress is shown first, and both callbacks hide
 * it after updating the view.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.order.model.OrderEvaluateModel;
import com.callenix.zuhaowan.ui.order.view.OrderEvaluateView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

/**
 * 用    途: 订单评价
 */

public class OrderEvaluatePresenter implements OrderEvaluatePresenterImpl,OrderEvaluateModel.OndoRequestListener{
    private OrderEvaluateModel model;
    private OrderEvaluateView view;
    public OrderEvaluatePresenter(OrderEvaluateView view){
        this.view=view;
        model=new OrderEvaluateModel();
    }

    @Override
    public void onEvaluateSuccess(String msg) {
        view.doEvaluateSuccess(msg);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // Only msg is passed on, and e is unused.
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }

    @Override
    public void doOrderEvaluateRequest(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doOrderEvaluateRequest(params,this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }
}
