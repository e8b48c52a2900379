/*
 * Sends merchant-related POST requests through the shared DFHttp instance, passing the model
 * itself along with the params and the caller's callback. The three methods have identical bodies
 * and differ only in name, so each presenter call maps to one of them.
 */
package com.callenix.zuhaowan.ui.commercial.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MerchantModel extends BaseModel {
    public void postMerchantInfo(Map<String, Object> params, String api, DFCallBack callBack) {
        DFHttp.getInstance().post(api, this, params, callBack);
    }
    public void postDistributorInfo(Map<String, Object> params, String api, DFCallBack callBack) {
        DFHttp.getInstance().post(api, this, params, callBack);
    }

    public void postSubmit(Map<String, Object> params, String api, DFCallBack callBack) {
        DFHttp.getInstance().post(api, this, params, callBack);
    }


}
