/*
 * Posts the caller's params to a caller-chosen url through the shared DFHttp instance, passing
 * this model along, to load rented-out account data.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * Description: 已出租账号
 */

public class RentOutAccountModel extends BaseModel {
    public void loadRentOutData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
