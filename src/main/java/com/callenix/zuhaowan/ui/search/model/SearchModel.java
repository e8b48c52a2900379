package com.callenix.zuhaowan.ui.search.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * One GET through DFHttp. The caller's url and parameters select the search, and dfCallBack gets
 * the reply.
 */
public class SearchModel extends BaseModel {
    /**
     * 租赁搜索数据
     *
     * @param url          接口连接
     * @param params       参数集合
     * @param dfCallBack   回调事件
     */
    public void loadData(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }
}
