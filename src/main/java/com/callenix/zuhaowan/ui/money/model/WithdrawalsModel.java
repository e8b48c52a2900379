/*
 * Holds two POST calls, one for withdrawal types and one for the withdrawal itself. Each sends its
 * caller-given URL and map unchanged through the shared DFHttp instance.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class WithdrawalsModel extends BaseModel {

    public void doWithdrawalsType(String dowithdrawstype, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(dowithdrawstype,WithdrawalsModel.this,param,callBack);
    }

    public void doWithdrawals(String dowithdrawals, Map<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(dowithdrawals,WithdrawalsModel.this,param,callBack);
    }
}
