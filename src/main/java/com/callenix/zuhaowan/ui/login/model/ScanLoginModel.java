/*
 * Model for scan-to-login and fast-login requests: both methods forward the caller's URL,
 * parameters and callback to the shared DFHttp client, pass this model along, and keep no state.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class ScanLoginModel extends BaseModel {

    public void scanLogin(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
    public void fastLogin(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
