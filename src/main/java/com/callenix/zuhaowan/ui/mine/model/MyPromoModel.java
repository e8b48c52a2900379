/*
 * Fetches the promotion list three ways, initial, more and refresh, each a POST through DFHttp
 * answering via the callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 我的推广列表
 */

public class MyPromoModel extends BaseModel {
    /**
     * 显示推广列表
     */
    public void doPromoList(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     * 更多推广列表
     */
    public void doMorePromoList(String url, Map<String, Object> params, DFCallBack callBack){
        // No page state is kept here, so the caller's params must carry the next page for
        // load-more to differ from a refresh.
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     *刷新推广列表
     */
    public void doRefreshPromoList(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
