/*
 * Network layer for the merchant upgrade screen. Each of its three methods posts the given params
 * to the given URL through the shared DFHttp instance, passing the model itself as the second
 * argument. The caller's DFCallBack receives the reply; nothing is parsed here.
 */
package com.callenix.zuhaowan.ui.commercial.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class UpgradeMerchantModel extends BaseModel {
    public void getMerchantInfo(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    public void getDistributorInfo(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    public void verifyDomain(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }
}
