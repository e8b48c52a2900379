/*
 * One request for free game data, sent through DFHttp's shared instance with post.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class FreeChooseActivityModel extends BaseModel {
    /**
     * Callers pass params before api_key, but DFHttp's post takes the key first, so the order is
     * swapped here.
     */
    public void loadFreeGameData(HashMap<String, Object> param, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, param, callBack);
    }
}
