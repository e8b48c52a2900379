/*
 * Groups thin request helpers that each forward straight to the shared DFHttp instance with the
 * URL, the model itself, a parameter map and the caller's callback. Three helpers issue GET and
 * three issue POST. They differ only in HTTP method and in argument order, and they return
 * nothing, so every result arrives through the callback.
 */
package com.callenix.zuhaowan.ui.activitys.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SplitHistoryModel extends BaseModel {

    public void getHistory(Map<String, Object> params,String url,DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }

    public void getHistoryList(Map<String, Object> bodyMap,String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url,this,bodyMap,dfCallBack);
    }

    public void getHistoryDetail(Map<String, Object> bodyMap,String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url,this,bodyMap,dfCallBack);
    }

    public void postHistory(Map<String, Object> bodyMap, String url,DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url,this,bodyMap,dfCallBack);
    }

    /**
     * From here on the URL is the first argument, unlike the map-first helpers above, so callers
     * must take care not to swap the arguments.
     */
    public void postHistoryQuery(String url, Map<String, Object> bodyMap, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url,this,bodyMap,dfCallBack);
    }

    public void postHistoryUpdate(String url, Map<String, Object> bodyMap, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url,this,bodyMap,dfCallBack);
    }
}
