/*
 * Gathers the requests behind editing the user's details: one POST that saves edits and two GETs
 * that read the user's info and the real-name verification status, all through DFHttp.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 修改我的信息
 */

public class EditMyMsgModel extends BaseModel {


    public void doEditMyMsg(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    //获取用户基本信息
    public void doGetUserInfo(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    /**
     * 身份证实名认证状态
     */
    public void loadVerifyRealName(Map<String, Object> params, String url, DFCallBack callback){
        // Here params comes before url, the reverse of the other two methods in this class.
        DFHttp.getInstance().get(url, this, params, callback);
    }

}
