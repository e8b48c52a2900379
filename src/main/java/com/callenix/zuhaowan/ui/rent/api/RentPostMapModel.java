/*
 * Exposes three POST wrappers whose bodies are the same DFHttp post call. Despite the Form and
 * Json suffixes, nothing in these methods sets an encoding, and all three pass identical
 * arguments.
 */
package com.callenix.zuhaowan.ui.rent.api;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentPostMapModel extends BaseModel {
    public void postMap(Map<String, Object> params, String url,DFCallBack dFCallBack) {
        DFHttp.getInstance().post(url,this,params,dFCallBack);
    }

    public void postMapForm(Map<String, Object> params, String url,DFCallBack dFCallBack) {
        DFHttp.getInstance().post(url,this,params,dFCallBack);
    }

    public void postMapJson(Map<String, Object> params, String url,DFCallBack dFCallBack) {
        DFHttp.getInstance().post(url,this,params,dFCallBack);
    }
}
