/*
 * Posts goods-detail and goods-update requests through the shared DFHttp instance. Both methods
 * make the same call, so the URL passed in decides which server action runs.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class RentGoodsDetailModel extends BaseModel {

    public void postGoodsDetail(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postGoodsUpdate(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
