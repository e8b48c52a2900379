/*
 * Offers three POST calls, each forwarding the caller's URL and parameter map, with this model and
 * the callback, to the shared DFHttp instance. The model keeps no state between calls.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class NewGameSearchModel extends BaseModel {
    /**
     * Returns nothing, so outcomes arrive through the callback.
     */
    public void loadSData(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadKeyData(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadSubGame(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }
}
