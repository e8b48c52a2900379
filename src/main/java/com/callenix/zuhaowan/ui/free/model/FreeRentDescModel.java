/*
 * Groups the requests behind the rent description screen. Every method takes api_key first and
 * forwards it, this model, params and callback unchanged to DFHttp's shared instance. Loading,
 * collecting, counting and share-url calls differ only in the key and params the caller passes.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class FreeRentDescModel extends BaseModel {

    public void loadDesc(String api_key, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    public void collect(String api_key, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    public void freeTastenum(String api_key, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    public void getExshareUrl(String api_key, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    /**
     * Unlike the other four methods, this one goes through DFHttp's get instead of post, with the
     * same argument order.
     */
    public void getShareId(String api_key, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(api_key, this, params, callBack);
    }
}
