/*
 * Sends two requests through the shared DFHttp instance, a POST for edits and a GET for the guide
 * tip, each answering only through its callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 修改我的信息
 */

public class AuthGuidTipModel extends BaseModel {


    public void doEditMyMsg(String url, Map<String, Object> params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    /**
     * Takes params before url, the reverse of doEditMyMsg above.
     */
    public void getAuthGuidTip(Map<String, Object> params,String url,DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }
}
