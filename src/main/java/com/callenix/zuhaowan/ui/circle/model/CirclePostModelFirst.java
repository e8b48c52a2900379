/*
 * The four methods take a URL, a HashMap of parameters and a callback, and pass them with this
 * model to the post method of the DFHttp singleton. Their bodies are identical, so the method name
 * does not affect the call.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class CirclePostModelFirst extends BaseModel {
    /**
     * The parameter is typed HashMap, so a caller holding only a Map-typed reference must cast or
     * copy before calling any method here.
     */
    public void post(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postSecond(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postThird(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postFourth(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
}
