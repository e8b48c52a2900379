/*
 * Wraps DFHttp posts for money record requests, taking a prepared Map of parameters where the
 * other models take a MapParams builder.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MoneyRecordModel extends BaseModel{
    /**
     * All five methods send the same post with the same arguments, so which one a caller uses
     * changes nothing in the request itself.
     */
    public void requestFirst(String formUrl, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(formUrl,this,params,callBack);
    }
    public void request(String formUrl, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(formUrl,this,params,callBack);
    }
    public void requestSecond(String formUrl, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(formUrl,this,params,callBack);
    }
    public void requestThird(String formUrl, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(formUrl,this,params,callBack);
    }
    public void requestFourth(String formUrl, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(formUrl,this,params,callBack);
    }
}
