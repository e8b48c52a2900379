/*
 * Sends one POST through the DFHttp instance, passing the url, this model, the params and the
 * callback; nothing is returned.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class AnchDetailModel extends BaseModel {
    public void doDetailData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
