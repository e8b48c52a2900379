/*
 * Holds two POST wrappers, each reordering its params-first signature into DFHttp's url, model,
 * params, callback order for the same post call.
 */
package com.callenix.zuhaowan.ui.rent.api;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentPostPairModel extends BaseModel {
    public void postMap(Map<String, Object> params, String url, DFCallBack dFCallBack) {
        DFHttp.getInstance().post(url, this, params, dFCallBack);
    }

    public void postMapAlt(Map<String, Object> params, String url, DFCallBack dFCallBack) {
        DFHttp.getInstance().post(url, this, params, dFCallBack);
    }
}
