/*
 * Sends POST requests through the DFHttp singleton, passing itself with the url, parameter map and
 * callback; postRequest and postRequestAlt make the same call.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/*
*通用的post请求
* */

public class PostModel extends BaseModel {

    public void postRequest(String url, HashMap<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void postRequestAlt(String url, HashMap<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
