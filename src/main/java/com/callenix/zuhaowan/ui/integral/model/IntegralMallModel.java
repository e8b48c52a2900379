/*
 * Forwards a mall data GET and an address-deletion POST to the shared DFHttp instance, passing
 * itself and the caller's callback.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * @description 积分商城
 */
public class IntegralMallModel extends BaseModel {

    public void doLoadData(String url, HashMap<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }

    /**
     * Uses post, while doLoadData uses get; both pass the callback through unchanged.
     */
    public void deleteAddress(String url, HashMap<String, Object> info, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, info, callBack);
    }
}
