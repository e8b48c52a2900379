/*
 * Sends every price and time request as a POST through the DFHttp singleton, forwarding the url,
 * parameters, the model itself and the callback unchanged. All eight methods have the same body,
 * so a method's name picks only the call site and the url alone decides the endpoint.
 * PriceTimePresenter's submitMessage, for example, goes through postRelease.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class PriceTimeModel extends BaseModel {
    /**
     * Swapping one of these methods for another changes nothing in the request as long as the url
     * stays the same.
     */
    public void postTimeLimit(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }

    public void postRank(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }

    public void postPrice(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }
    public void postForm(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }
    public void postList(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }
    public void postInfo(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }
    public void postRelease(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }
    public void postCheck(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }
}
