/*
 * Sends appraisal list requests as POSTs through the shared DFHttp instance, passing this model
 * along. The caller supplies the URL and parameters, and each reply goes to the supplied callback.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentAppraiseModel extends BaseModel{

    public void loadData(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, RentAppraiseModel.this, map, callBack);
    }

    /**
     * This is the same call as loadData and loadMoreData, so any difference between first load,
     * refresh and paging must come from the map.
     */
    public void loadRefreshData(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentAppraiseModel.this, map, callBack);

    }

    public void loadMoreData(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentAppraiseModel.this, map, callBack);

    }
}
