/*
 * Both methods forward a URL, a HashMap of parameters and a callback to the post method of the
 * DFHttp singleton. This model goes along as the second argument.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class CircleFollowModel extends BaseModel {
    public void post(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
    /**
     * Same body as post; switching a caller between the two changes nothing about the call made.
     */
    public void postSecond(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
}
