/*
 * Loads, cancels or confirms an order. All three methods post the map to the given URL through
 * DFHttp.getInstance() with identical bodies, so only the URL and map tell the actions apart, and
 * results come through the callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class OrderDetailModel extends BaseModel {
    public void loadOrderDetail(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void cancelOrder(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void confirmOrder(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
