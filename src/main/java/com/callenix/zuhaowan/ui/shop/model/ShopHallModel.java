/*
 * Sends the shop hall requests through the DFHttp singleton, passing the url, parameter map and
 * callback unchanged, with this model as the second argument.
 */
package com.callenix.zuhaowan.ui.shop.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ShopHallModel extends BaseModel {

    /**
     * Sent as a GET, unlike loadMoreData, which uses POST.
     */
    public void loadRefreshData(Map<String, Object> paramers,String url, DFCallBack callBack){
        DFHttp.getInstance().get(url, this, paramers, callBack);
    }


    public void loadMoreData(Map<String, Object> paramers, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, paramers, callBack);
    }

    public void loadServiceGame(Map<String, Object> paramers, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, paramers, callBack);
    }
}
