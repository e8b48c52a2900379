/*
 * Loads filter-screen choices with three GET requests through the shared DFHttp instance. The
 * three methods have identical bodies, so only the URL and params decide which list reaches the
 * callback.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentScreenModel extends BaseModel {
    public void loadZonegame(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, RentScreenModel.this, params, callBack);
    }

    public void loadServicegame(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, RentScreenModel.this, params, callBack);
    }

    public void loadGame(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, RentScreenModel.this, params, callBack);
    }
}
