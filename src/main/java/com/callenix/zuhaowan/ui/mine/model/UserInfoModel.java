/*
 * Sends user info requests through DFHttp.getInstance() as either a POST or a GET, with results
 * going to the caller's DFCallBack.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class UserInfoModel extends BaseModel {

    public void postUserInfo(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    public void getUserInfo(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(url,this,params,callBack);
    }

    /**
     * Makes the same GET as the overload above; this one is chosen when params come before the
     * url.
     */
    public void getUserInfo(Map<String,Object>params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url,this,params,callBack);
    }
}
