/*
 * Groups three POST calls for comment lists, each passed straight to the DFHttp singleton with the
 * model itself as the second argument.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class DlCommentListModel extends BaseModel {
    /**
     * All three bodies are the same call. Only the url and params the caller passes tell the
     * requests apart.
     */
    public void postCommentList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postCommentPage(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postCommentReplies(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
