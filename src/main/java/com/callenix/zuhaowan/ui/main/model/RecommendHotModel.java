/*
 * Posts the hot-recommendation request through the shared DFHttp instance, using the endpoint
 * given as isGame and the caller's params and callback.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RecommendHotModel extends BaseModel {
    public void loadData(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }
}
