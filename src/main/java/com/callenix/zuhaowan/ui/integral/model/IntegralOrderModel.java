/*
 * Posts an order-list request through DFHttp; the map comes before the URL, matching the order
 * contract's presenter method.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class IntegralOrderModel extends BaseModel {
    public void getIntegralOrder(Map<String,Object> map,String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
