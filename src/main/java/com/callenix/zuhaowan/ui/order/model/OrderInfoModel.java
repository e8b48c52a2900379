/*
 * Posts a parameter map to a caller-given URL through the shared DFHttp instance, passing the
 * model itself and the callback along.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class OrderInfoModel extends BaseModel {

    public void postOrderInfo(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }
}
