/*
 * Groups the rental detail requests, each passing this model to DFHttp and reporting through the
 * caller's callback. loadDesc, receiveShopHb and collect go out as POSTs with a HashMap of
 * parameters. loadUserData and shareFreeAccount go out as GETs.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class RentDescModel extends BaseModel {

    public void loadDesc(String url, HashMap<String, Object> params, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentDescModel.this, params, callBack);

    }

    public void receiveShopHb(String url, HashMap<String, Object> params, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentDescModel.this, params, callBack);

    }

    public void collect(String url, HashMap<String, Object> params, DFCallBack callBack) {

        DFHttp.getInstance().post(url, RentDescModel.this, params, callBack);

    }

    /**
     * Unlike the three methods above, this uses GET and takes its URL after the map.
     */
    public void loadUserData(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().get(url, RentDescModel.this, map, callBack);
    }

    public void shareFreeAccount(Map<String, Object> map, String url, DFCallBack callBack) {

        DFHttp.getInstance().get(url, RentDescModel.this, map, callBack);
    }
}
