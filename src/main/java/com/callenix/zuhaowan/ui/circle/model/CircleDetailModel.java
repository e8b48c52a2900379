/*
 * Both methods have the same body: each passes its URL, this model, its map and its callback to
 * the post method of the DFHttp singleton, and returns nothing.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class CircleDetailModel extends BaseModel {
    public void loadCircleDetail(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * Differs from loadCircleDetail only in name, so for the same inputs both send the same
     * request.
     */
    public void postSecond(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }


}
