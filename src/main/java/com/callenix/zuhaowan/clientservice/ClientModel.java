/*
 * Sends a GET to the given URL with the given parameters through the shared DFHttp instance,
 * passing this model and the callback along.
 */
package com.callenix.zuhaowan.clientservice;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ClientModel extends BaseModel {
    public void doAdServiceResult(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(url, this, map, dfCallBack);
    }
}
