/*
 * Sends three POST requests through the shared DFHttp instance, for goods details, order
 * submission and address lookup, each forwarding the URL, map, itself and the caller's callback.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * @description 积分下单
 */
public class IntegralPlaceOrderModel extends BaseModel {

    /**
     * Goods details are fetched by POST here, unlike the GET in IntegralGoodsDescModel.
     */
    public void doLoadData(String url, HashMap<String, Object> info, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, info, callback);
    }

    public void placeOrder(String url, HashMap<String, Object> info, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, info, callBack);
    }

    public void loadAddressById(String url, HashMap<String, Object> info, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, info, callBack);
    }
}
