/*
 * Sends QQ query and bind requests as POSTs through the shared DFHttp instance; both methods share
 * one body and hand the result to the given callback.
 */
package com.callenix.zuhaowan.ui.commercial.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class QQModel extends BaseModel {
    public void postQQQuery(Map<String, Object> params, String api, DFCallBack callBack) {
        DFHttp.getInstance().post(api, this, params, callBack);
    }

    public void postQQBind(Map<String, Object> params, String api, DFCallBack callBack) {
        DFHttp.getInstance().post(api, this, params, callBack);
    }


}
