/*
 * Offers four list request methods, A to D, that all post the caller's url and HashMap parameters
 * through the DFHttp singleton, with this model as the second argument. They differ only in name,
 * so the endpoint each one hits depends entirely on the url its caller passes.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class LeaseListModel extends BaseModel {
    public void postListA(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postListB(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postListC(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postListD(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
