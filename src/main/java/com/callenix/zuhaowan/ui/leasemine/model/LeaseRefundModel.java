/*
 * Posts refund, refund audit and refund cancel requests. All three pass the caller's parameter
 * map, url and callback straight to DFHttp, with this model as the second argument.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class LeaseRefundModel extends BaseModel {
    public void postRefund(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postRefundAudit(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postRefundCancel(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
