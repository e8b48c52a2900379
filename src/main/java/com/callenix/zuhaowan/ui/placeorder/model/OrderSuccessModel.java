/*
 * Sends order requests through the shared DFHttp instance, passing itself along with the URL,
 * parameters and callback. postOrder issues a POST and getOrderInfo a GET; note that getOrderInfo
 * takes the parameter map before the URL.
 */
package com.callenix.zuhaowan.ui.placeorder.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class OrderSuccessModel extends BaseModel{
    public void postOrder(String url, HashMap<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    public void getOrderInfo(Map<String,Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().get(url,this,params,callback);
    }
}
