/*
 * Sends rent order requests through the shared DFHttp instance. postRentOrder and postDeposit both
 * issue the same POST, passing the model along with the URL, parameters and callback.
 */
package com.callenix.zuhaowan.ui.placeorder.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class RentOrderModel extends BaseModel{
    public void postRentOrder(String url, HashMap<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    public void postDeposit(String url, HashMap<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
