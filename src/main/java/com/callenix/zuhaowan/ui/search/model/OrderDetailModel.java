/*
 * Issues GET requests for the order detail presenter through the shared DFHttp instance, passing
 * itself with the URL, parameters and callback. The methods have identical bodies, so the URL
 * alone selects the endpoint, and the callback decides what happens with the reply.
 */
package com.callenix.zuhaowan.ui.search.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class OrderDetailModel extends BaseModel {

    public void fetchOrders(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }

    public void fetchRecommendations(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }

    public void fetchOrderHistory(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }
}
