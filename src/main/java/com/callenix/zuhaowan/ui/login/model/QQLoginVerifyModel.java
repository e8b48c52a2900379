/*
 * Sends a single POST through the DFHttp singleton with the caller's url and params, and delivers
 * the server's answer only through the supplied DFCallBack.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * @Description: QQ登录的时候需要验证
 */
public class QQLoginVerifyModel extends BaseModel {

    /**
     * QQ登录的时候需要验证
     */
    public void getNeedVerify(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
