/*
 * Groups account-setting requests, each posted through the shared DFHttp instance to a url the
 * caller supplies. The four methods are identical apart from their names, so the caller's url and
 * params alone decide the action, and the model holds no state.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentOutAccountSettingModel extends BaseModel{

    public void doSellerSelfDeal(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }

    public void doLoadAccountType(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }

    public void doOffLine(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }

    /**
     * Any percentage value must already be in params, since no range check happens here.
     */
    public void doSavePercent(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }
}
