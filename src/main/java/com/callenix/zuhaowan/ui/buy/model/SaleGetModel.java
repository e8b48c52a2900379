/*
 * Fetches the sale list through DFHttp's get call, passing this model along with the URL,
 * parameters and callback.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SaleGetModel extends BaseModel {
    public void getSaleList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }
}
