/*
 * Game list requests, all sent through DFHttp's get. loadAllGameData and loadHotGameData use the
 * overload without a params map. The other three methods pass their params between this model and
 * the callback.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class FreeScreenModel extends BaseModel {
    public void loadAllGameData(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    /**
     * Callers give params before url here, while DFHttp receives url first.
     */
    public void loadZonegame(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void loadHotGameData(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void loadServicegame(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void loadFreeAllgame(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }
}
