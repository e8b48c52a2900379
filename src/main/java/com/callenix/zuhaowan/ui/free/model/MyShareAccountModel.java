/*
 * List loading and share-url requests for shared accounts, all posted through DFHttp's shared
 * instance. The three list methods take params before api_key.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyShareAccountModel extends BaseModel {
    public void loadData(Map<String, Object> params, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    public void loadRefreshData(Map<String, Object> params, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    public void loadMoreData(Map<String, Object> params, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    /**
     * This method takes the key first and needs a HashMap, unlike the Map-typed list methods,
     * though the forwarded call is the same.
     */
    public void getExshareUrl(String api_key, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }
}
