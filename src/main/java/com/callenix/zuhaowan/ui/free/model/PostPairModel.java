/*
 * Sends POST requests with a parameter map through the shared DFHttp instance, passing the model
 * itself. postMapCached makes exactly the same call as postMap.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * post Pair model
 */
public class PostPairModel extends BaseModel {

    //post 请求加参数实例
    public void postMap(Map<String, Object> map, String url, DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this, map, responseCallBack);
    }

    //post 请求加参数实例
    public void postMapCached(Map<String, Object> map, String url, DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this, map, responseCallBack);
    }


}
