/*
 * Sends POST requests with parameters through the shared DFHttp instance, passing the model itself
 * each time. The three map methods make the identical call. postHashMap makes that same call too;
 * it only takes the url first and requires a HashMap rather than any Map.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * post model
 */
public class PostMixedModel extends BaseModel {

    //post 请求加参数实例
    public void postMap(Map<String, Object> map, String url, DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this, map, responseCallBack);
    }

    //post 请求加参数实例
    public void postMapCached(Map<String, Object> map, String url, DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this, map, responseCallBack);
    }

    //post 请求加参数实例
    public void postMapFiltered(Map<String, Object> map, String url, DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this, map, responseCallBack);
    }

    //post hashMap字典实例
    public void postHashMap(String url, HashMap<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }


}
