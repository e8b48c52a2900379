/*
 * Groups four POST calls, and each is routed unchanged through the shared DFHttp instance with
 * this model passed alongside the URL, parameters and callback.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CircleReleaseModel extends BaseModel {
    public void doRelease(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void loadData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * Uploads use the same post call as the other methods and nothing here adds file content, so
     * whatever is sent must arrive in the map.
     */
    public void doPicUploadRequest(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void doVideoUploadRequest(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
