/*
 * Wraps the account-screen HTTP requests. Each method forwards the url, parameter map and callback
 * unchanged to the DFHttp singleton, passing the model itself as the second argument, and the
 * reply comes back through the DFCallBack. The get methods issue GET requests and the post methods
 * issue POST. The class keeps no fields, so the endpoint is chosen entirely by the url the caller
 * supplies.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class AccountModel extends BaseModel {

    /**
     * All seven get methods share this body; their names only mark the call site.
     */
    public void getZones(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }
    public void getRegions(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }
    public void getAccountInfo(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }

    public void getEditInfo(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }

    public void getGameZones(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }

    public void getIpRegion(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }
    public void getModels(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }
    /**
     * The three post methods share one body and differ from the gets only in using DFHttp.post.
     */
    public void postAddAccount(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }
    public void postEditAccount(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }

    public void postReleaseAccount(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }
}
