package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 评论的回复：加载、点赞、取消点赞、删除、举报。每个请求都以本 model 为 tag 经 DFHttp 以 POST 发出。
 */
public class CommentReplyModel extends BaseModel {

    public void request(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void requestLike(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void requestUnlike(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void requestDelete(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void requestReport(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
