/*
 * Forwards an order-detail GET and an order-cancel POST to the shared DFHttp instance, each
 * passing the URL, parameters, itself and the caller's callback.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class IntegralOrderDescModel extends BaseModel {

    public void doLoadData(String url, HashMap<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }

    public void cancelOrder(String url, HashMap<String, Object> info, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, info, callBack);
    }
}
