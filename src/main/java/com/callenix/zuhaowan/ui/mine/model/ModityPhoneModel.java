/*
 * Sends the phone-change request and the verification-code request, both as POSTs through the
 * shared DFHttp instance, with results handed to the callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 更换手机号
 */

public class ModityPhoneModel extends BaseModel {


    public void doModityPhone(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    //获取验证码
    public void doGetCode(String url, Map<String, Object> params, DFCallBack callBack) {
        // Same call as doModityPhone; only its name differs.
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
