/*
 * Posts an order-data request to a caller-given URL through the shared DFHttp instance, passing
 * this model, the map unchanged and the callback.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class BackFreeOrderModel extends BaseModel {

    public void loadOrderData(String url, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url,BackFreeOrderModel.this,param,callBack);
    }
}
