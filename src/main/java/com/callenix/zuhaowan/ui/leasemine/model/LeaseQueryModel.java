/*
 * Groups query requests for the lease screens. Seven post methods, A through G, share one body
 * that hands the url, HashMap parameters and callback to the DFHttp singleton, passing this model
 * as the second argument. The caller's url alone decides the endpoint, and getQuery is the only
 * method that issues a GET instead.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class LeaseQueryModel extends BaseModel {
    public void postQueryA(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postQueryB(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postQueryC(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postQueryD(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postQueryE(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postQueryF(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    /**
     * Takes the parameters before the url, unlike the post methods here, and calls DFHttp's get
     * with the same argument order the posts use.
     */
    public void getQuery(Map<String, Object> params, String url, DFCallBack DFCallBack) {
        DFHttp.getInstance().get(url, this, params, DFCallBack);
    }

    public void postQueryG(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

}
