/*
 * Posts a rent request to the given url through the DFHttp singleton, taking the url before the
 * parameter map.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class LeaseRentModel extends BaseModel {
    public void postRent(String url, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
