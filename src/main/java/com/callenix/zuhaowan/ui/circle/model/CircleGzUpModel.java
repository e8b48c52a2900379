/*
 * Issues POST requests through the shared DFHttp instance, and both methods pass this model with
 * the caller's URL, parameter map and callback.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class CircleGzUpModel extends BaseModel {
    public void loadData(String url, HashMap<String,Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * Has the same body as loadData, so only the arguments differ.
     */
    public void loadGz(String url, HashMap<String,Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
