/*
 * Model for the code-verification screen: verify and getCode both post the caller's URL,
 * parameters and callback through the shared DFHttp client and pass this model along; the two
 * differ only in the endpoint the caller supplies.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class VerifyCodeModel extends BaseModel {
    public void verify(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void getCode(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }
}
