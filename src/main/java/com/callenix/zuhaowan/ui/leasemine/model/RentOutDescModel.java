/*
 * Sends account-description requests through the shared DFHttp instance, each to a url the caller
 * supplies. Every method posts a HashMap except loadVerifyRealName, which issues a GET and takes
 * params before url.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class RentOutDescModel extends BaseModel {

    /**
     * Url comes first here, so callers must not copy the params-first order of loadVerifyRealName.
     */
    public  void  loadDesc(String url, HashMap<String,Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);

    }

    public void  renewInsurance(String url,HashMap<String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }

    public void  shelves(String url,HashMap<String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }

    public void  openInsurance(String url,HashMap<String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }

    /**
     * Identical to the other posts, so the url alone selects this action.
     */
    public void  loadDjAcc(String url,HashMap<String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }
    public void  loadEditDjinfo(String url,HashMap<String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }
    /**
     * This is the only GET in these models, and it accepts any Map while its siblings here require
     * a HashMap.
     */
    public void loadVerifyRealName(Map<String,Object> params,String url,DFCallBack callBack){
        DFHttp.getInstance().get(url,this, params, callBack);
    }

    /**
     * Same post as the other methods, and the hashMap argument is forwarded unchanged.
     */
    public void loadDeleteShelf(String url,HashMap<String,Object> hashMap,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, hashMap, callBack);
    }
}
