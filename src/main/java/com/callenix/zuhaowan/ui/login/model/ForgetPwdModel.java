package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * @Description: 忘记密码
 */
public class ForgetPwdModel extends BaseModel {
    /**
     * 重置密码
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void rPwd(String url, HashMap<String, Object> params, DFCallBack callBack) {
        // Both methods post through the shared DFHttp client; only url and params set the reset
        // and code requests apart.
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 获取验证码
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void getCode(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
