/*
 * Offers three GET entry points whose bodies all make the same DFHttp get call. Choosing among
 * them changes nothing about the arguments DFHttp receives.
 */
package com.callenix.zuhaowan.ui.rent.api;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentGetMultiModel extends BaseModel {
    public void getMap(Map<String, Object> params, String url, DFCallBack dFCallBack) {
        // The params-first signature is reordered to DFHttp's url, model, params, callback order.
        DFHttp.getInstance().get(url, this, params, dFCallBack);
    }

    public void getMapAlt(Map<String, Object> params, String url, DFCallBack dFCallBack) {
        DFHttp.getInstance().get(url, this, params, dFCallBack);
    }

    public void getMapExtra(Map<String, Object> params, String url, DFCallBack dFCallBack) {
        DFHttp.getInstance().get(url, this, params, dFCallBack);
    }
}
