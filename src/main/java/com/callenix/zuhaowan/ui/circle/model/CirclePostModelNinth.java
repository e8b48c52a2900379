/*
 * Each method forwards a URL, a parameter map and a callback, with this model as the second
 * argument, to the post method of the DFHttp singleton. The seven Map methods and the one HashMap
 * overload of post share this body. The only choice the compiler makes is which post overload to
 * bind, and either one yields the same call.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class CirclePostModelNinth extends BaseModel {
    /**
     * Binds when the argument's static type is Map; a HashMap-typed argument goes to the overload
     * at the bottom instead.
     */
    public void post(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
    public void postSecond(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
    public void postThird(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
    public void postFourth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
    public void postFifth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
    public void postSixth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
    public void postSeventh(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
    /**
     * Chosen over the Map overload for HashMap-typed arguments and for a bare null literal, since
     * HashMap is the more specific type.
     */
    public void post(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
}
