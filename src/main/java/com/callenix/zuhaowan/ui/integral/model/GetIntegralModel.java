/*
 * Sends two GET requests through the shared DFHttp instance, passing itself and the caller's
 * callback.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class GetIntegralModel extends BaseModel {

    /**
     * Takes the URL first, the reverse of the contract presenter's map-then-URL order, so callers
     * must swap the arguments.
     */
    public void scoreBindList(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }
    public void getScore(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }
}
