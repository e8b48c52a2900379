/*
 * Sends the address list, save and delete requests as POSTs through the shared DFHttp instance,
 * each forwarding the URL, map, itself and the caller's callback unchanged.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * @description 积分选择地址
 */
public class IntegralSelectAreaModel extends BaseModel {

    public void doLoadData(String url, HashMap<String, Object> info, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, info, callback);
    }

    /**
     * The same call serves both adding and modifying; this model does not inspect the map.
     */
    public void addOrModifyAddress(String url, HashMap<String, Object> info, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, info, callBack);
    }

    public void deleteAddress(String url, HashMap<String, Object> info, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, info, callBack);
    }
}
