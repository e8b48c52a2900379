/*
 * Groups the settings screen's requests: SMS load, app version check, WeChat and QQ rebinding,
 * file download, user data and the MianMi setting. Most take the url from the caller, but the
 * version check uses a fixed endpoint.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.Api;
import com.lzy.okgo.callback.FileCallback;

import java.util.Map;

/**
 * 设置
 */

public class SettingModel extends BaseModel {
    /**
     * 加载租号短信
     */
    public void doRentSmsLoad(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     * App版本更新url
     */
    public void doAppVersion(Map<String, Object> params, DFCallBack callBack){
        // Ignores any caller url and always GETs Api.GET_APP_VERSION, so changing that endpoint
        // means changing the Api constant.
        DFHttp.getInstance().get(Api.GET_APP_VERSION,this,params,callBack);
    }

    /**
     * 换绑微信、qq
     */
    public void doChangeSwitch(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
    /**
     * 下载文件
     */
    @Override
    public void downFile(String url, FileCallback callBack){
        // Overrides BaseModel's download and sends no params; the result is reported through the
        // OkGo FileCallback.
        DFHttp.getInstance().downFile(url,this,callBack);
    }

    /**
     * Params comes before url here, the opposite of the other methods in this class.
     */
    public void loadUserData(Map<String, Object> params, String url, DFCallBack callback){
        DFHttp.getInstance().get(url, this, params, callback);
    }

    /**
     * 免密设置
     */
    public void setMianMi(String url, Map<String, Object> params, DFCallBack callback){
        DFHttp.getInstance().post(url, this, params, callback);
    }
}
