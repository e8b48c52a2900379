/*
 * Posts a hot-game detail request through the shared DFHttp instance, handing over the URL, the
 * parameters, this model and the caller's callback.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class HotGameDetailModel extends BaseModel {
    public void postHotGameDetail(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
