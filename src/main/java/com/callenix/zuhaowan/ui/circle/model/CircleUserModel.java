/*
 * Every method forwards its URL, map and callback, with this model, to the post method of the
 * DFHttp singleton. post, postSecond, postThird and postFourth each come in a HashMap and a Map
 * overload. Both overloads in each pair make the same call. The compiler picks one by the static
 * type of the map argument, so each name works with any Map.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class CircleUserModel extends BaseModel {
    /**
     * A HashMap-typed argument, or a bare null literal, binds to this overload rather than the Map
     * one at 525, since HashMap is more specific.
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

    /**
     * Catches Map-typed arguments that the HashMap overload above cannot take.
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

    /**
     * The HashMap half of the postFourth pair; it shares its body with the Map half below.
     */
    public void postFourth(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * Handles Map-typed arguments for postFourth, ending the four pairs.
     */
    public void postFourth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
}
