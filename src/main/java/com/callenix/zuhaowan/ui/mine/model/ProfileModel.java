/*
 * Sends profile requests as POSTs through DFHttp.getInstance(). postProfile and postProfileUpdate
 * make the same call, so only the url and params the caller passes tell a read from an update.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ProfileModel extends BaseModel {

    public void postProfile(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    public void postProfileUpdate(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
