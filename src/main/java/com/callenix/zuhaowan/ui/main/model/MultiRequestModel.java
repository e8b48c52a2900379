/*
 * Routes requests through DFHttp with a parameter map, URL and callback, in that argument order.
 * getParams, getQuery and getPath issue GETs, and the other five methods issue POSTs, each with
 * the identical call, so postForm, postBody and the rest differ only in name. Any distinction a
 * caller expects between form, body, payload or path handling has to come from DFHttp or from the
 * URL itself.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MultiRequestModel extends BaseModel {

    public void postParams(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postPayload(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void getParams(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void postForm(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postBody(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postQuery(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void getQuery(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void getPath(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }
}
