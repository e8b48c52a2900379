/*
 * Wraps a single GET through the shared DFHttp instance, passing this model along with the request
 * key, parameters and the callback that receives the reply.
 */
package com.callenix.zuhaowan.ui.splash.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SplashModel extends BaseModel{

    public void requestSwitch(String requestKey, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(requestKey, this, params, callBack);
    }

}
