/*
 * Issues two POST requests through DFHttp, one binding a phone number and one asking for a
 * verification code, with results returned via the DFCallBack.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 修改我的信息  B台  更换手机号
 */

public class ChangePhoneModel extends BaseModel {


    //绑定手机号
    public void doBindPhone(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    //获取验证码
    public void doGetCode(String url, Map<String, Object> params, DFCallBack callBack) {
        // Identical call to doBindPhone; only the caller's url and params tell the two apart.
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
