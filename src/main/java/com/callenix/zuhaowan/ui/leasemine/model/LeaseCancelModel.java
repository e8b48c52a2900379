/*
 * Sends a cancel request by posting caller-supplied parameters to a caller-supplied url through
 * the shared DFHttp instance.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class LeaseCancelModel extends BaseModel {
    public void postCancel(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
