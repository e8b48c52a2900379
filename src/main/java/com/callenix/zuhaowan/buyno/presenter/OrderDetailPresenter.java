/*
 * Loads one order's details through BuyNoModel and hands them to the view. loadData builds the
 * request parameters from MapParams, shows loading in onStart and hides it in onFinish.
 * parseStatus accepts only status 1 and otherwise shows the server message as a toast. onSuccess
 * delivers the OrderDetail, and onError toasts the error message.
 */
package com.callenix.zuhaowan.buyno.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.buyno.bean.OrderDetail;
import com.callenix.zuhaowan.buyno.contract.OrderDetailContract;
import com.callenix.zuhaowan.buyno.model.BuyNoModel;
import com.lzy.okgo.request.base.Request;

/**
 * 描述:订单详情
 */
public class OrderDetailPresenter extends BasePresenter<BuyNoModel, OrderDetailContract.V> implements OrderDetailContract.P {


    public OrderDetailPresenter(OrderDetailContract.V view) {
        super(view);
    }


    @Override
    public void loadData(MapParams map) {
        // The callback is typed on OrderDetail itself, not on BaseResponse, so onSuccess receives
        // the parsed detail object directly.
        getModel().orderDetail(map.build(), new MyDFCallBack<OrderDetail>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                Log.e("直销订单:", response.toString());
                // Unlike the other presenters, status 1 returns true here without consulting
                // super.parseStatus.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(OrderDetail Bean) {
                if (getView() != null) {
                    getView().successList(Bean);
                }
            }

            @Override
            public void onFinish() {
                // Every callback checks getView() for null, so a response that arrives after the
                // view is gone updates nothing on screen.
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public BuyNoModel createModel() {
        return new BuyNoModel();
    }
}
