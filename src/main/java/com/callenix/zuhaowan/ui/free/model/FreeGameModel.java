/*
 * Sends the free-game request as a POST through the shared DFHttp instance, passing itself along
 * with the caller's parameters and callback.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * 获取免费游戏model
 */
public class FreeGameModel extends BaseModel {
    public void postRequest(HashMap<String, Object> map, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,map,callBack);
    }
}
