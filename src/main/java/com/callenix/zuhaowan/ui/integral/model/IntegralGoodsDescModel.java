/*
 * Loads goods details with a GET through the shared DFHttp instance, passing the URL, parameters,
 * itself and the caller's callback straight through.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * @description 积分商品描述
 */
public class IntegralGoodsDescModel extends BaseModel {

    public void doLoadData(String url, HashMap<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }
}
