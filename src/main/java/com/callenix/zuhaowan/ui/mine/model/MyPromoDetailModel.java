/*
 * Serves the promotion detail list: first load, load-more and refresh are three separate methods,
 * yet each sends the same POST through DFHttp.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 我的宣传推广列表详情
 */

public class MyPromoDetailModel extends BaseModel {
    /**
     * 推广详情列表
     */
    public void doDetailList(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     * 推广详情列表加载
     */
    public void doMoreDetailList(String url, Map<String, Object> params, DFCallBack callBack){
        // Paging for load-more must be set in params by the caller, since nothing here tracks the
        // page.
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     * 推广详情列表刷新
     */
    public void doRefreshDetailList(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
