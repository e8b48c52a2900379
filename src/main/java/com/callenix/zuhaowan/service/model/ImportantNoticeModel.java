/*
 * Sends the notice request as an HTTP POST through DFHttp, passing this model and the parameters
 * and leaving response handling to the caller's callback.
 */
package com.callenix.zuhaowan.service.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ImportantNoticeModel extends BaseModel {
    public void doNoticeMsg(Map<String, Object> params, String action, DFCallBack callback) {
        DFHttp.getInstance().post(action, this, params, callback);
    }
}
