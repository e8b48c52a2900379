package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method posts the caller's url, map and callBack through DFHttp, passing this model as the
 * second argument. Nothing here adds parameters or checks for null.
 */
public class CircleHomeModel extends BaseModel {
    /**
     * 点赞
     */
    public void loadPraise(String url, HashMap<String, Object> map, DFCallBack callBack) {
        // Unlike the other methods, this one requires a HashMap, so a plain Map cannot be passed
        // without copying.
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void loadAddCircle(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * 未读消息
     * @param url
     * @param map
     * @param callBack
     */
    public void loadUnReadMessage(String url, Map<String, Object> map, DFCallBack callBack) {
        // The unread count goes out as an ordinary post. Nothing here caches or stores the result,
        // so the callBack must handle it.
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * 关注
     * @param url
     * @param map
     * @param callBack
     */
    public void onAttention(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * 举报
     * @param url
     * @param map
     * @param callBack
     */
    public void onReport(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 点赞
     * @param url
     * @param map
     * @param callBack
     */
    public void onLick(String url, Map<String, Object> map, DFCallBack callBack) {
        // This is the same request as loadPraise. The two differ only in the url the caller gives.
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 删除
     * @param url
     * @param map
     * @param callBack
     */
    public void onDelete(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 列表
     * @param url
     * @param map
     * @param callBack
     */
    public void loadCircleListData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

}
