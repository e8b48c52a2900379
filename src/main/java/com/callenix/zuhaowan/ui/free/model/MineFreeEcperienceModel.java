/*
 * loadData and getTicket have identical bodies. Each posts key, this model, params and callback
 * through DFHttp, so they differ only in what the caller sends.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MineFreeEcperienceModel extends BaseModel {
    public void loadData(Map<String, Object> params, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }

    public void getTicket(Map<String, Object> params, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, params, callBack);
    }
}
