/*
 * Sends a GET through the shared DFHttp instance, passing the url, this model, the query
 * parameters and the caller's callback unchanged.
 */
package com.callenix.zuhaowan.clientservice;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ClientServiceModel extends BaseModel {

    public void fetch(String url, Map<String, Object> params, DFCallBack back) {
        DFHttp.getInstance().get(url, this, params, back);
    }
}
