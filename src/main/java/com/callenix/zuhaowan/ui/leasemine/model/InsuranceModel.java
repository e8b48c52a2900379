/*
 * Fetches the insurance list for first load, refresh and load-more. All three methods send the
 * same DFHttp post, so any page data must travel in params.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Description:  保险列表
 */

public class InsuranceModel extends BaseModel {

    public void loadInsuranceData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);

    }

    /**
     * No paging state is kept here, so a refresh and a next page differ only in what the caller
     * puts in params.
     */
    public void loadInsuranceRefresh(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);

    }

    public void loadInsuranceMore(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);

    }
}
