/*
 * Sends comment requests. Each method passes its URL, this model, the parameters and the callback
 * to post on the instance returned by DFHttp.getInstance(). The methods return nothing, so any
 * result must come through the DFCallBack. The bodies are identical, and only the url argument
 * decides which endpoint is called.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class CommentsModel extends BaseModel {
    public void postComments(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postCommentSubmit(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postCommentLike(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * The ByParams variants take the URL first and accept any Map. Apart from that, they make the
     * same post call as the HashMap variants above.
     */
    public void postCommentsByParams(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postCommentSubmitByParams(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
