/*
 * Wraps the main screen's network calls around the shared DFHttp instance. Most methods take the
 * endpoint in isGame and forward params and callback, while loadAdData and doAppVersion use fixed
 * Api constants. Unlike HomeModel, methods that take isGame here put it before params, so callers
 * must pass arguments in that order.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.Api;
import com.lzy.okgo.callback.FileCallback;

import java.util.HashMap;
import java.util.Map;

public class MainModel extends BaseModel {
    /**
     * 加载
     */
    public void loadUserData(Map<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }

    public void loadAdData(DFCallBack callBack) {
        // Each call builds a new map holding only clientType 1 and sends it as GET to
        // Api.GET_STARTPIC. The caller cannot add parameters.
        Map<String, Object> params = new HashMap<>();

        params.put("clientType", 1);
        DFHttp.getInstance().get(Api.GET_STARTPIC, this, params, callBack);
    }

    public void sendPushMsg(String isGame, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }


    public void loadKilledAlert(String isGame, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }


    /**
     * 获取未读消息数量
     */
    public void loadUnReadMsgNum(String isGame, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }

    @Override
    public void downFile(String url, FileCallback callback) {
        // Overrides BaseModel's download and hands the url and the OkGo FileCallback to DFHttp,
        // passing this model in the same second position as the other calls.
        DFHttp.getInstance().downFile(url, this, callback);
    }


    public void doAppVersion(Map<String, Object> params, DFCallBack callBack) {
        // The endpoint is fixed, while the params come from the caller.
        DFHttp.getInstance().get(Api.GET_APP_VERSION, this, params, callBack);
    }

    /**
     * 限时红包信息获取
     */
    public void getLimitRedPacket(String isGame, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    //返利信息获取
    public void getRebateData(String isGame, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    /**
     * 获取补丁包地址
     */
    public void getApkPatch(String isGame, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(isGame, this, params, callBack);
    }

}
