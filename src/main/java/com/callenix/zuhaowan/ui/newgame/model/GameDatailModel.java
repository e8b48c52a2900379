/*
 * Forwards four kinds of request, each a POST through the shared DFHttp instance that receives
 * this model and the caller's URL, parameters and callback. The four methods share one body, so
 * only the URL the caller supplies tells them apart.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class GameDatailModel extends BaseModel {

    /**
     * Returns nothing, so any response or failure reaches the caller through the callback.
     */
    public void loadGameData(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void loadPraise(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);

    }

    public void loadSub(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);

    }

    public void loadCollect(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);

    }
}
