/*
 * Sends a withdrawal request by posting the given parameter map to the caller's URL and reporting
 * through the supplied callback.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class WithdrawModel extends BaseModel{
    public void request(String formUrl, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(formUrl,this,params,callBack);
    }
}
