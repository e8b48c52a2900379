package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Every method posts the caller's url, map and callBack through DFHttp, passing this model as the
 * second argument. No parameters are added or validated.
 */
public class CommentDetailModel extends BaseModel {
    /**
     * 获取详情数据
     */
    public void loadData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 列表
     * @param url
     * @param map
     * @param callBack
     */
    public void loadCommentListData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 点赞
     * @param url
     * @param map
     * @param callBack
     */
    public void onLick(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 删除
     * @param url
     * @param map
     * @param callBack
     */
    public void onDelete(String url, Map<String, Object> map, DFCallBack callBack) {
        // onDelete and onCommentDel make the same call, so which item is removed depends only on
        // the url and map.
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 添加评论 or 回复别人
     * @param url
     * @param map
     * @param callBack
     */
    public void addComment(String url, Map<String, Object> map, DFCallBack callBack) {
        // A new comment and a reply use one method. Whatever distinguishes them must be carried in
        // map.
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 删除评论
     * @param url
     * @param map
     * @param callBack
     */
    public void onCommentDel(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

}
