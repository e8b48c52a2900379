/*
 * Sends payment and refund posts to caller-given URLs through DFHttp, and one further request to a
 * URL fixed in ApiUrls.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.ApiUrls;

import java.util.Map;

public class OrderPayModel extends BaseModel {

    public void postPayment(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    public void postRefund(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }

    public void postRequest(Map<String, Object> map, DFCallBack callBack) {
        // Goes through the inherited post helper with the fixed ApiUrls.complainOrderPicUrl
        // instead of calling DFHttp directly, so callers cannot choose the endpoint.
        post(ApiUrls.complainOrderPicUrl, map, callBack);
    }
}
