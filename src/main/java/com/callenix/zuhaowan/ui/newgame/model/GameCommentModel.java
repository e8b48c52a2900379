/*
 * Wraps five POST requests behind one model. Every method hands the caller's URL, parameter map
 * and callback, together with this model, to the shared DFHttp instance. Which endpoint is hit
 * depends only on the URL passed in, and results come back only through the callback.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class GameCommentModel extends BaseModel {

    public void loadGameData(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadGameDataMore(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadPraise(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    /**
     * Unlike the load methods, this one and onDelete take the URL first and accept any Map, not
     * only a HashMap.
     */
    public void onReport(String url, Map<String, Object> maps, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, maps, callBack);
    }

    public void onDelete(String url, Map<String, Object> maps, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, maps, callBack);
    }
}
