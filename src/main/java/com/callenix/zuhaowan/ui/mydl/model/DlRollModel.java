/*
 * Issues GET requests for roll data through the DFHttp singleton, passing the model itself as the
 * second argument.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class DlRollModel extends BaseModel {
    /**
     * This one takes the url first and requires a HashMap. The next two take any Map first and the
     * url second.
     */
    public void getRollList(String url, HashMap<String,Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params,callBack);
    }

    public void getRollDetail(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void getRollNeeds(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    /**
     * Uses the get overload without a params map.
     */
    public void getExpRule(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }
}
