/*
 * Sends three requests as HTTP GETs through the shared DFHttp instance: the horn list, horn
 * deletion and real-name verification. Each passes this model along with the caller's path,
 * parameters and callback unchanged. loadVerifyRealName takes its parameters before the path.
 */
package com.callenix.zuhaowan.ui.adserve.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Description : 广告服务管理
 */
public class HornManageModel extends BaseModel {
    public void doHornListResult(String path, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(path, this, params, dfCallBack);
    }

    public void doDelHornResult(String path, Map<String, Object> params, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(path, this, params, dfCallBack);

    }

    public void loadVerifyRealName(Map<String, Object> params, String addressService, DFCallBack dfCallBack) {
        DFHttp.getInstance().get(addressService, this, params, dfCallBack);
    }
}
