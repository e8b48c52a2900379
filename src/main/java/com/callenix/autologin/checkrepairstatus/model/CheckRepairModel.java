/*
 * Sends the repair-status request as an HTTP POST to the given URL, passing itself as the second
 * argument and forwarding the caller's callback.
 */
package com.callenix.autologin.checkrepairstatus.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CheckRepairModel extends BaseModel {
    public void loadCheckRepair(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
