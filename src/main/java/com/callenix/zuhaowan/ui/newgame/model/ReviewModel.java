/*
 * Sends review requests to the DFHttp instance: listing reviews, fetching comments, submitting,
 * liking, deleting, reporting and replying. Each method passes the URL, this model, the parameter
 * map and the callback to post. Results come back only through the DFCallBack, because every
 * method returns void.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class ReviewModel extends BaseModel {
    /**
     * All seven methods have the same body. The name of the method does not change the request;
     * only the url and params arguments do.
     */
    public void postReviews(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postReviewComments(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postReviewSubmit(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postReviewLike(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postReviewDelete(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postReviewReport(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postReviewReply(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
