/*
 * Groups seven POST requests that share one body. Each sends the caller's parameter map to the
 * caller's URL through the shared DFHttp instance, passing this model and the callback. The method
 * name alone does not pick an endpoint, and results reach the caller only through the callback.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class NGReviewModel extends BaseModel {
    /**
     * The model holds no fields, so calls may be made in any order. Nothing here links loadReview
     * and loadReviewMore beyond what the caller puts in the map and URL.
     */
    public void loadReview(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadReviewMore(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadPraise(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadaddReview(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadReport(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadDetail(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }

    public void loadDel(HashMap<String, Object> maps, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, maps, callback);
    }
}
