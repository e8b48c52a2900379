/*
 * Sends game-detail, favorite, unfavorite and report requests. Each method passes the URL, this
 * model, the parameter map and the callback to the post method of the DFHttp instance. Results
 * come back only through the DFCallBack.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class DetailModel extends BaseModel {
    /**
     * All four methods share the same body, so the request each one makes depends entirely on the
     * url the caller supplies.
     */
    public void postDetail(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postFavorite(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postUnfavorite(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postReport(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
