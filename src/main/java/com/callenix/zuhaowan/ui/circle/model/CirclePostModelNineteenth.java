/*
 * Nine methods, post through postNinth, accept any Map and share the same one-line body. Each
 * hands its URL, this model, its map and its callback to the post method of the DFHttp singleton.
 * None of them returns a value, adds parameters or inspects the map, so whatever follows is left
 * to DFHttp and the callback.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CirclePostModelNineteenth extends BaseModel {


    /**
     * The entry point that the eight numbered methods below copy exactly.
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
    public void postEighth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * postNinth ends the run; it behaves the same as post for the same URL, map and callback.
     */
    public void postNinth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }
}
