/*
 * Posts address fields to the given URL through the shared DFHttp instance, passing itself and the
 * caller's callback along unchanged.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * @description 添加收货地址
 */
public class IntegralAddAddressModel extends BaseModel {


    public void addOrModifyAddress(String url, HashMap<String, Object> info, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, info, callBack);
    }
}
