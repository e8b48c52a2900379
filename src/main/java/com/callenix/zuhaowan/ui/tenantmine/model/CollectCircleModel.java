/*
 * Sends circle requests by passing the URL, itself, the parameter map and the callback to the post
 * method of DFHttp.getInstance(). All seven methods have the same body, so the request made
 * depends only on the URL and map given, not on which method is called. Nothing is returned, and
 * any result must come through the callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CollectCircleModel extends BaseModel {
    public void loadCircleList(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * Uses the same post as loading, so adding differs from loading only by the URL and map the
     * caller passes.
     */
    public void addCircle(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void removeCircle(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void loadCircleDetail(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void updateCircle(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void loadCircleMembers(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void loadCircleStatus(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
