/*
 * Initial, refresh and load-more requests for the order list. The three methods have identical
 * bodies that post through DFHttp, so paging differences come only from the caller's params and
 * key.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MyEcperienceOrderModel extends BaseModel {
    public void loadData(Map<String, Object> params, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    public void loadRefreshData(Map<String, Object> params, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    public void loadMoreData(Map<String, Object> params, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }
}
