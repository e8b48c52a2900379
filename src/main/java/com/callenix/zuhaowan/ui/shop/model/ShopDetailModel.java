/*
 * Forwards requests for the shop detail and rent screen presenters: every method sends a POST
 * through the shared DFHttp instance. Each passes the caller's url, parameter map and callback
 * unchanged, with this model as the second argument. The presenters choose the url and build the
 * map.
 */
package com.callenix.zuhaowan.ui.shop.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ShopDetailModel extends BaseModel {
    public void doCollect(Map<String, Object> parame,String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, parame, callBack);
    }

    public void getShopData(Map<String, Object> parame, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, parame, callBack);
    }
    public void loadFilterArr(Map<String, Object> paramers,String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, paramers, callBack);
    }

    /**
     * Generic POST; ShopDetailPresenter uses it for both the red-package list and the claim
     * request.
     */
    public void post(Map<String, Object> parame, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, parame, callBack);
    }
}
