/*
 * Sends sign-in data, sign-in and lottery requests as GETs through the shared DFHttp instance,
 * forwarding the URL, map, itself and callback.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SignInModel extends BaseModel {
    /**
     * Takes the URL first, while SignInContract's presenter methods take the map first, so callers
     * must swap the arguments.
     */
    public void getSignInData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void signIn(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void lottery(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }
}
