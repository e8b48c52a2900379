package com.callenix.zuhaowan.ui.search.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Every method here is the same GET through DFHttp, with this model passed along. The caller's url
 * and parameters decide which data comes back, and dfCallBack gets the reply.
 */
public class MyRentSearchModel extends BaseModel {
    /**
     * 我的租赁搜索数据
     *
     * @param url          接口连接
     * @param params       参数集合
     * @param dfCallBack   回调事件
     */
    public void loadMyRentSearchData(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }
    /**
     * 常租游戏数据
     *
     * @param url          接口连接
     * @param params       参数集合
     * @param dfCallBack   回调事件
     */
    public void loadOffentMore(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }
    /**
     * 猜你喜欢
     *
     * @param url          接口连接
     * @param params       参数集合
     * @param dfCallBack   回调事件
     */
    public void loadLikeData(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }
}
