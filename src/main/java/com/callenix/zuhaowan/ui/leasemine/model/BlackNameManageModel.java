/*
 * Sends blacklist requests through the shared DFHttp instance. All three methods send identical
 * requests, so only the url and params the caller passes decide whether an entry is removed,
 * refreshed or paged.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class BlackNameManageModel extends BaseModel {
    /**
     * Passes this model as the second argument to DFHttp, along with the caller's params and
     * callback.
     */
    public void doRemoveBlack(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void doRefreshBlackNameList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void doLoadMoreBlackNameList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
