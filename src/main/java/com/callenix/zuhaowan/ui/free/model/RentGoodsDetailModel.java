/*
 * Request layer for the goods detail screen. Four methods POST the caller's url and HashMap
 * through the shared DFHttp instance, and one sends them as a GET. Each passes the model itself
 * and the caller's callback. RentGoodsDetailPresenter calls each of the five from a different load
 * method.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class RentGoodsDetailModel extends BaseModel {

    //获取商品详情
    public void postDetail(String url, HashMap<String, Object> map,
                           DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this,map,responseCallBack);
    }

    public void postStatus(String url, HashMap<String, Object> map,
                              DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this,map,responseCallBack);
    }

    public void postOrder(String url, HashMap<String, Object> map,
                             DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this,map,responseCallBack);
    }

    public void postCancel(String url, HashMap<String, Object> map,
                          DFCallBack responseCallBack) {
        DFHttp.getInstance().post(url, this,map,responseCallBack);
    }

    public void getDetail(String url, HashMap<String, Object> map,
                          DFCallBack responseCallBack) {
        // The only GET in this model; the presenter's loadStock uses it.
        DFHttp.getInstance().get(url, this,map,responseCallBack);
    }

}
