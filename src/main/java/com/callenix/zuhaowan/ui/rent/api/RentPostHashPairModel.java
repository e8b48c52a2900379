/*
 * Provides two POST wrappers that take a HashMap. Both hand the same url, this model, params and
 * callback to the shared DFHttp instance, so either may be used.
 */
package com.callenix.zuhaowan.ui.rent.api;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class RentPostHashPairModel extends BaseModel {
    public void postHashMap(String url, HashMap<String, Object> params, DFCallBack dFCallBack){
        DFHttp.getInstance().post(url, this, params, dFCallBack);
    }

    public void postHashMapAlt(String url, HashMap<String, Object> params, DFCallBack dFCallBack){
        DFHttp.getInstance().post(url, this, params, dFCallBack);
    }
}
