package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * All four methods share one body, a post of the caller's url, map and callBack. The method name
 * does not fix the endpoint; only the url does.
 */
public class CircleMineModel extends BaseModel {
    /**
     * 详情
     * @param url
     * @param map
     * @param callBack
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
    public void loadCircleListData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     * 删除
     * @param url
     * @param map
     * @param callBack
     */
    public void onDelete(String url, Map<String, Object> map, DFCallBack callBack) {
        // No confirmation or id check happens here. Whatever is in map reaches the server as
        // given.
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    /**
     *点赞
     * @param url
     * @param map
     * @param callBack
     */
    public void onLick(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
