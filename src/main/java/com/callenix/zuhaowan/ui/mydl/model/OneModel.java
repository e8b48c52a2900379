/*
 * Issues four GET requests through the DFHttp instance. Three pass a params map, and doRollNeeds
 * passes only a url; all replies go to the callback.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class OneModel extends BaseModel {

    /**
     * Takes url first and needs a HashMap rather than any Map, unlike the two methods below.
     */
    public void doGameDw(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void doOrderPrice(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }

    public void doExpRule(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }

    public void doRollNeeds(String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, callback);
    }
}
