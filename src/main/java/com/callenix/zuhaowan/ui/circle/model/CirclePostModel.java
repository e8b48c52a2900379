/*
 * Every method forwards its URL, map and callback, with this model as the second argument, to the
 * post method of the DFHttp singleton, and returns void. Which method a caller picks changes
 * nothing about that call. The only choice the compiler makes is between the two overloads named
 * post.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class CirclePostModel extends BaseModel {
    /**
     * An argument whose static type is HashMap binds here rather than to the Map overload below. A
     * bare null literal also binds here, because HashMap is the more specific type, so the call is
     * not ambiguous.
     */
    public void post(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * postSecond through postSeventh accept only a HashMap, so a variable typed as Map needs a
     * cast or a copy first.
     */
    public void postSecond(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postThird(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postFourth(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postFifth(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postSixth(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postSeventh(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * Takes arguments typed as Map, such as a TreeMap or a Map-typed variable, which the HashMap
     * overloads cannot accept.
     */
    public void post(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
}
