/*
 * Sends two post requests, doPraisedListResult and doDealwithResult. Each passes url, param and
 * callBack straight to DFHttp's shared post, with this model attached.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class PraisedListModel extends BaseModel {
    public void doPraisedListResult(String url,Map<String,Object> param , DFCallBack callBack){
        DFHttp.getInstance().post(url,this,param,callBack);
    }

    public void doDealwithResult(String url,Map<String,Object> param , DFCallBack callBack){
        DFHttp.getInstance().post(url,this,param,callBack);
    }
}
