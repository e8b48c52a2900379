/*
 * Sends order-detail requests, each posting a HashMap to a caller-supplied url through the shared
 * DFHttp instance with this model passed along. Loading, cancelling, blacklisting and setting chat
 * status share one request shape, so the url and params decide the action.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class RentOutOrderDetailModel extends BaseModel {


    public void loadRentOutData(String url, HashMap<String,Object> map, DFCallBack callBack){

        DFHttp.getInstance().post(url,this, map, callBack);
    }

    public void loadCancelOrder(String url,HashMap <String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }

    public void loadBlack(String url,HashMap <String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }
    /**
     * Like its siblings, this method adds nothing to params, so the caller must set any status
     * flag.
     */
    public void doSetImStatus(String url,HashMap <String,Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this, params, callBack);
    }

}
