/*
 * Holds two POST helpers that pass the caller's URL, parameter map and callback, plus this model,
 * to the shared DFHttp instance. Neither method keeps state or returns a value.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class GameTagModel extends BaseModel {

    public void loadTData(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadAddTag(HashMap<String, Object> params1, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params1, callback);
    }
}
