/*
 * Posts MyPop requests through the DFHttp singleton. The first-load, refresh and more variants
 * make identical post calls, so they differ only in the URL and parameters the caller passes.
 */
package com.callenix.zuhaowan.ui.activitys.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MyPopModel extends BaseModel {

    public void loadPopData(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void loadPopRefreshData(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void loadPopMoreData(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }
}
