/*
 * Sends sub-game requests for listing, adding, removing and updating. Each method forwards the
 * URL, this model, the parameter map and the callback to the post method of the DFHttp instance.
 * Results arrive only through the DFCallBack.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class MySubGameModel extends BaseModel {
    public void postSubGames(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postSubGameAdd(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postSubGameRemove(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * This update method has the same body as the other three methods, so the url argument is what
     * makes it an update request.
     */
    public void postSubGameUpdate(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
