/*
 * Holds four status request methods, A to D, that each post a parameter map to a caller-given url
 * through the DFHttp singleton. This model is the second argument, and the callback receives the
 * outcome. Only the url separates one call from another.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class LeaseStatusModel extends BaseModel {
    public void postStatusA(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postStatusB(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postStatusC(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postStatusD(Map<String, Object> param, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
