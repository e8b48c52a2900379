/*
 * Drives the order-placing screen through BuyNoModel with two independent requests. loadKefu adds
 * the app token to the caller's map and fetches a KefuBean for successKefu. placeOrder builds its
 * parameters from MapParams and reports the raw BaseResponse to successOrder. Both share one
 * pattern: showLoading in onStart, hideLoading in onFinish, a status other than 1 shown as a toast
 * and rejected in parseStatus, and error messages toasted.
 */
package com.callenix.zuhaowan.buyno.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.buyno.bean.KefuBean;
import com.callenix.zuhaowan.buyno.contract.PlaceOrderContract;
import com.callenix.zuhaowan.buyno.model.BuyNoModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 描述:下单
 */
public class PlaceOrderPresenter extends BasePresenter<BuyNoModel, PlaceOrderContract.V> implements PlaceOrderContract.P {


    public PlaceOrderPresenter(PlaceOrderContract.V view) {
        super(view);
    }

    @Override
    public void loadKefu(HashMap<String, Object> map) {
        // The token is written into the map the caller passed in, replacing any existing token
        // entry, so the caller's map is changed by this call.
        map.put("token", App.getApp().getToken());
        getModel().saleGetKeFu(map, new MyDFCallBack<KefuBean>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 defers to the base parseStatus; any other status toasts the server
                // message and returns false.
                if (response.getStatus() == 1) {//客服成功
                    return super.parseStatus(response);
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(KefuBean Bean) {
                if (getView() != null) {
                    getView().successKefu(Bean);
                }
            }

            @Override
            public void onFinish() {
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

    /**
     * Unlike loadKefu, this method adds no token itself; the request parameters come only from
     * map.build().
     */
    @Override
    public void placeOrder(MapParams map) {
        //发起网络请求
        getModel().placeOrder(map.build(), new MyDFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return super.parseStatus(response);
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(BaseResponse Bean) {
                if (getView() != null) {
                    getView().successOrder(Bean);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // Transport failures use the same toast as a rejected status, so the view
                    // cannot tell them apart by callback.
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public BuyNoModel createModel() {
        // Returns a fresh BuyNoModel, the same model type used by the order list and order detail
        // presenters.
        return new BuyNoModel();
    }
}
