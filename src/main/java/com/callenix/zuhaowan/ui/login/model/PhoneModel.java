/*
 * Sends the phone-change check and the SMS-code request as POST calls through the shared DFHttp
 * instance. Each call passes the model itself with the url, the params and the callback that
 * receives the result.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class PhoneModel extends BaseModel {

    /**
     * 1:修改手机号格式验证
     */
    public void postPhone(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 3:发送手机短信
     */
    public void postPhoneCode(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
