/*
 * Groups the requests made from a post detail screen: loading the post, its like list and
 * comments, attention, liking, deleting the post, and adding, liking or deleting a comment. Each
 * of the nine methods does the same thing. It forwards the caller's url, params and callback
 * unchanged to the shared DFHttp instance's post, with this model as the second argument. The
 * endpoint and body therefore come wholly from the caller.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class PostDetailModel extends BaseModel {
    public void loadData(String url, Map<String, Object> params, DFCallBack callback){
        // There is no return value, so callers get the outcome only through callback.
        DFHttp.getInstance().post(url,this, params, callback);
    }

    public void loadLickList(String url, Map<String, Object> params, DFCallBack callback){
        DFHttp.getInstance().post(url,this, params, callback);
    }

    public void loadCommentListData(String url, Map<String, Object> params, DFCallBack callback){
        DFHttp.getInstance().post(url,this, params, callback);
    }

    public void onAttention(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    public void onLick(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    /**
     * @Description 删除
     * @param url
     * @param params
     * @param callback
     */
    public void onDelete(String url, Map<String, Object> params, DFCallBack callback){
        DFHttp.getInstance().post(url,this, params, callback);
    }

    /**
     * 发布评论
     * @param url
     * @param params
     * @param callback
     */
    public void addComment(String url, Map<String, Object> params, DFCallBack callback){
        DFHttp.getInstance().post(url,this, params, callback);
    }

    /**
     * @Description 评论ZAN
     * @param url
     * @param params
     * @param callback
     */
    public void onCommentLick(String url, Map<String, Object> params, DFCallBack callback){
        DFHttp.getInstance().post(url,this, params, callback);
    }

    /**
     * @Description 删除评论
     * @param url
     * @param params
     * @param callback
     */
    public void onCommentDel(String url,Map<String,Object> params,DFCallBack callback){
        // This is the same call as every other method here, so which server action runs depends
        // only on url and params.
        DFHttp.getInstance().post(url,this,params,callback);
    }
}
