/*
 * Sends search and attention requests as POSTs via the shared DFHttp instance, passing this model
 * with each URL, map and callback.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CircleSearchModel extends BaseModel{
    public void doLoadCircleSearch(String url,Map<String, Object> map,DFCallBack callBack){
        DFHttp.getInstance().post(url,this,map,callBack);
    }

    /**
     * Has the same body as doLoadCircleSearch.
     */
    public void onAttention(String url,Map<String, Object> map,DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,map,callBack);
    }
}
