package com.callenix.zuhaowan.ui.search.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * All three requests are the same GET through the shared DFHttp instance. Only the url and
 * parameters the caller passes choose the endpoint, so the method names are labels only.
 */
public class GameSearchModel extends BaseModel {
    /**
     * 搜索游戏
     *
     * @param url          接口连接
     * @param params       参数集合
     * @param dfCallBack   回调事件
     */
    public void loadGameData(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }
    /**
     * 搜索账号
     *
     * @param url          接口连接
     * @param params       参数集合
     * @param dfCallBack   回调事件
     */
    public void loadAccData(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }
    /**
     * 搜索账号加载更多
     *
     * @param url          接口连接
     * @param params       参数集合
     * @param dfCallBack   回调事件
     */
    public void loadAccDataMore(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }

}
