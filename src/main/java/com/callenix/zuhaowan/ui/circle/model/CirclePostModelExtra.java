/*
 * Forwards a URL, a HashMap of parameters and a callback, with this model, to the post method of
 * the DFHttp singleton.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class CirclePostModelExtra extends BaseModel {
    public void post(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

}
