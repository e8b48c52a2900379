/*
 * Posts to a caller-given URL with the parameter map unchanged through the shared DFHttp instance,
 * passing along this model and the callback.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RechargeRedpackModel extends BaseModel {
    public void loadRechargePackData(String url, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url,RechargeRedpackModel.this,param,callBack);
    }
}
