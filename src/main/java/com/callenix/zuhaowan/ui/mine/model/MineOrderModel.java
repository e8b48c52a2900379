/*
 * Sends order requests through DFHttp.getInstance(). All five methods make the same POST call, so
 * which order operation runs depends only on the url and params passed in. Results go to the
 * caller's DFCallBack.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MineOrderModel extends BaseModel {

    public void postOrders(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    public void postOrderDetail(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);

    }

   public void postOrderStatus(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);

    }

    public void postOrderAction(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);

    }

    /**
     * Params reach DFHttp exactly as given, with no fields added here, so callers must include
     * every field the endpoint needs.
     */
    public void postOrderCancel(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
