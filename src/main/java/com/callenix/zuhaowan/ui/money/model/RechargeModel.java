/*
 * Groups five recharge-related POST calls with the same body. Each sends its own caller-given URL
 * and parameter map through the shared DFHttp instance with this model and the callback, so the
 * URL, not the method chosen, decides the endpoint.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RechargeModel extends BaseModel {

    /**
     * No order among the check, URL, payment and result calls is enforced here; callers must
     * sequence them through their callbacks.
     */
    public void doRechargeCheck(String doCheckRecharge, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(doCheckRecharge,RechargeModel.this,param,callBack);
    }

    public void doRechargeUrl(String toRecharge, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(toRecharge,RechargeModel.this,param,callBack);
    }

    public void doRechargeAliPayUrl(String doAliRecharge, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(doAliRecharge,RechargeModel.this,param,callBack);
    }

    public void doRechargeWXPayUrl(String doWXRecharge, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(doWXRecharge,RechargeModel.this,param,callBack);
    }

    public void doRechargeResult(String doRechargeResult, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(doRechargeResult,RechargeModel.this,param,callBack);
    }
}
