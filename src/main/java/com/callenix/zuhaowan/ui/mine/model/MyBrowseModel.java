/*
 * Posts one visit request through DFHttp, passing this model and the caller's callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * 我的足迹
 */

public class MyBrowseModel extends BaseModel {
    /**
     * 浏览量id
     */
    public void doVistPost(String url, HashMap<String, Object> params, DFCallBack callBack){
        // The parameter is typed HashMap, not Map, unlike the other models.
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
