/*
 * Requests order status data through OrderStatusModel and passes a successful result to the view.
 * The request is posted with the caller's URL and parameters. A response counts as successful only
 * when its status field equals 1.
 */
package com.callenix.autologin.orderstatus.presenter;

import com.callenix.autologin.orderstatus.bean.OrderStatusBean;
import com.callenix.autologin.orderstatus.contract.OrderStatusContract;
import com.callenix.autologin.orderstatus.model.OrderStatusModel;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class OrderStatusPresenter extends BasePresenter<OrderStatusModel,OrderStatusContract.View> implements OrderStatusContract.Presenter {
    public OrderStatusPresenter(OrderStatusContract.View view) {
        super(view);
    }

    @Override
    public OrderStatusModel createModel() {
        return new OrderStatusModel();
    }

    @Override
    public void loadOrderStatusData(final String url,final HashMap<String, Object> params) {
        getModel().loadOrderStatusData(params, url, new DFCallBack<OrderStatusBean>() {

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(OrderStatusBean t) {
                // The view may already be gone when the response arrives, so the result is dropped
                // in that case.
                if (getView() != null) {
                    getView().loadOrderStatusData(t);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public boolean parseStatus(BaseResponse responese) {
                // Any status other than 1 fails this check, e.g. a status of 0.
                return responese.getStatus()==1;
            }
        });
    }
}
