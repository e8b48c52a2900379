/*
 * Four methods, post through postFourth, take any Map and forward it with the URL, this model and
 * the callback to the post method of the DFHttp singleton. Their bodies match, so they can stand
 * in for each other.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CirclePostModelTwelfth extends BaseModel {


    public void post(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * Same body as post, repeated in postThird and postFourth.
     */
    public void postSecond(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postThird(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postFourth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
}
