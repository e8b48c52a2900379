/*
 * Posts the given parameter map to the given URL through the shared DFHttp instance, and hands the
 * response to the caller's callback.
 */
package com.callenix.autologin.orderstatus.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class OrderStatusModel extends BaseModel {
    public void loadOrderStatusData(Map<String, Object> map,String url,DFCallBack callBack){
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
