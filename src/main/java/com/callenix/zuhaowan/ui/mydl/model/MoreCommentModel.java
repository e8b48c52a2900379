/*
 * Posts three comment-related requests through DFHttp, passing the model itself, the params map
 * and the callback.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MoreCommentModel extends BaseModel {
    /**
     * All three methods make the same post call; the caller's url picks comments, replies or
     * likes.
     */
    public void postMoreComments(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }

    public void postMoreReplies(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params,callBack);
    }

    public void postMoreLikes(Map<String, Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }
}
