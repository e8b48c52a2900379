/*
 * Runs a search as a GET through the shared DFHttp instance, sending the given map and delivering
 * the reply to the callback.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentSearchModel extends BaseModel {

    public void requestSearch(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, RentSearchModel.this, map, callBack);
    }

}
