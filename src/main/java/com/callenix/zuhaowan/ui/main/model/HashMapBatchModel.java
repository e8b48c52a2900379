/*
 * Holds five POST wrappers that take a HashMap rather than any Map and hand it, with the URL and
 * callback, to DFHttp's post with this model attached. Every method makes the same call, so the
 * name chosen at a call site does not change how the request is sent; that is left entirely to
 * DFHttp.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class HashMapBatchModel extends BaseModel {

    public void postForm(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postJson(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postBatch(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postUpload(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postSubmit(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

}
