/*
 * Both methods forward a POST request to the shared DFHttp instance, passing this model with each
 * URL, parameter map and callback unchanged.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class CircleForwadModel extends BaseModel {
    public void loadData(String url, HashMap<String,Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * Has the same body as loadData, so only the URL and map the caller supplies tell the two
     * requests apart.
     */
    public void loadRelease(String url, HashMap<String,Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
