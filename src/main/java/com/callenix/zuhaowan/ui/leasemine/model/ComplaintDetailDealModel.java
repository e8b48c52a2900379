/*
 * Loads the detail and the handling record of an appeal or complaint by posting the caller's
 * params to a caller-chosen url via the shared DFHttp instance.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 申诉or投诉详情
 */

public class ComplaintDetailDealModel extends BaseModel {
    public void loadDetailData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * Same request shape as loadDetailData, so only the url tells them apart.
     */
    public void loadDealData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
