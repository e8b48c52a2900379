/*
 * Issues four POST requests for its caller. Every method hands the URL, parameter map and
 * callback, along with this model, to the shared DFHttp instance, and any result reaches the
 * caller through the callback.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class TagsForGameModel extends BaseModel {

    public void loadGame(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    /**
     * Has the same body as loadGame and loadGameRefresh, so any paging or refresh difference must
     * come from the URL or parameters the caller supplies.
     */
    public void loadGameMore(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);

    }

    public void loadGameRefresh(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);

    }

    public void loadSub(HashMap<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);

    }
}
