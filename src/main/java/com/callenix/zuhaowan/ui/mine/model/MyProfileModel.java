/*
 * Holds the profile page's write requests: picture upload steps, avatar, birthday, nickname and
 * QQ, the SMS switch and others. Every method is a POST through the shared DFHttp instance with
 * this model as the second argument, and results come back only through the DFCallBack the caller
 * supplies. Which server action runs depends wholly on the url and params passed in.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 我的资料
 */

public class MyProfileModel extends BaseModel {
    /**
     *图片上传请求
     */
    public void doPicUploadRequest(String url, Map<String, Object> params, DFCallBack callBack){
        // doPicUploadRequest and doPicUpload send the same kind of POST; the caller's url and
        // params decide which upload step runs.
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    /**
     *上传图片的接口
     */
    public void doPicUpload(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     *用户修改头像信息
     */
    public void doEditHeadPicData(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    /**
     * 清除卖号跑分
     */
    public void doClearRunNum(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    public void doEditYx(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    /**
     * 生日修改
     */
    public void doBirthDayStatus(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    /**
     * 基础信息修改(昵称、QQ)
     */
    public void doEditLoadData(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    /**
     * 短信开关
     */
    public void doEditSmsLoadData(String url, Map<String, Object> params, DFCallBack callBack) {
        // The switch value travels in params; this method adds nothing to it.
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
