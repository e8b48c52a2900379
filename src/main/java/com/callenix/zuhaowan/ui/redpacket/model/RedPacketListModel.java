/*
 * Sends red packet list requests by posting a parameter map under a request key through the shared
 * DFHttp instance, passing this model and the caller's callback along.
 */
package com.callenix.zuhaowan.ui.redpacket.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RedPacketListModel extends BaseModel {


    /**
     * The three methods make the same call, so only key and map decide what is requested.
     */
    public void postListQuery(Map<String,Object> map, String key,DFCallBack callBack){
        DFHttp.getInstance().post(key,this,map,callBack);
    }

    public void postUsageQuery(Map<String,Object> map, String key,DFCallBack callBack){
        DFHttp.getInstance().post(key,this,map,callBack);
    }
    public void postMoreQuery(Map<String,Object> map, String key,DFCallBack callBack){
        DFHttp.getInstance().post(key,this,map,callBack);
    }

}
