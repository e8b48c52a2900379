/*
 * Posts a params map to a url through DFHttp and replies only through the callback; here url comes
 * before params.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ApplyHiredModel extends BaseModel {
    public void doApplyHired(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }
}
