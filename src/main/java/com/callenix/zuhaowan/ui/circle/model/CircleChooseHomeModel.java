package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method here hands the caller's url, map and callBack unchanged to the shared DFHttp
 * instance, with this model as the second argument. Nothing is built or checked locally.
 */
public class CircleChooseHomeModel extends BaseModel {
    /**
     * 点赞
     */
    public void loadPraise(String url, HashMap<String, Object> map, DFCallBack callBack) {
        // Only this method takes a HashMap rather than a Map, so callers holding some other Map
        // must copy it into a HashMap first.
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void loadAddCircle(String url, Map<String, Object> map, DFCallBack callBack) {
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
        // This is the same call as loadPraise. Which action runs depends only on the url passed.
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
