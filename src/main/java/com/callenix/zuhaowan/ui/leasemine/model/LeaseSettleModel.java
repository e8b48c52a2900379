/*
 * Exposes four settle request methods, A to D, with identical bodies. Each forwards the parameter
 * map, url and callback to the DFHttp singleton's post, passing this model as the second argument.
 * Parameters come before the url in every signature.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class LeaseSettleModel extends BaseModel {
    public void postSettleA(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postSettleB(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postSettleC(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postSettleD(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
