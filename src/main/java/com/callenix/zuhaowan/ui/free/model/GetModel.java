/*
 * Wraps GET requests on the shared DFHttp instance, passing the model itself as the second
 * argument of every call. The variants differ only in whether a parameter map is passed. getCached
 * makes the same call as getPlain, and getCachedWithMap and getFiltered make the same call as
 * getWithMap.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Get model
 */
public class GetModel extends BaseModel {
    //普通Get请求
    public void getPlain(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void getCached(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    //Get请求加参数
    public void getWithMap(Map<String, Object> map, String url, DFCallBack responseCallBack) {
        DFHttp.getInstance().get(url, this, map, responseCallBack);
    }

    //Get请求加参数
    public void getCachedWithMap(Map<String, Object> map, String url, DFCallBack responseCallBack) {
        DFHttp.getInstance().get(url, this, map, responseCallBack);
    }

    //Get请求加参数
    public void getFiltered(Map<String, Object> map, String url, DFCallBack responseCallBack) {
        DFHttp.getInstance().get(url, this, map, responseCallBack);
    }

}
