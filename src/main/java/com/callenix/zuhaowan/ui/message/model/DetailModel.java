/*
 * Sends detail requests as HTTP POSTs through the shared DFHttp instance, passing itself with the
 * URL, parameters and callback; fetch and update make the identical call.
 */
package com.callenix.zuhaowan.ui.message.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class DetailModel extends BaseModel {

    public void fetchDetail(Map<String, Object> params, String url , DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void updateDetail(Map<String, Object> params, String url , DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

}
