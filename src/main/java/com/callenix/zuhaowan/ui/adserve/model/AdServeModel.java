/*
 * Issues the ad-service request as an HTTP GET through the shared DFHttp instance. The model
 * passes itself, and passes the caller's path, parameters and callback unchanged.
 */
package com.callenix.zuhaowan.ui.adserve.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Description : 广告服务
 */
public class AdServeModel extends BaseModel {

    public void doAdServiceResult(String doAdServiceService, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(doAdServiceService, this, params, dfCallBack);
    }
}
