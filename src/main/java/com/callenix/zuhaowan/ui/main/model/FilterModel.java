/*
 * Forwards filter, search and submit requests as POSTs carrying a caller-supplied map, and status
 * and count requests as GETs with no parameter map, all through the DFHttp singleton with this
 * model passed along. Results reach the caller only through the DFCallBack it supplies.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class FilterModel extends BaseModel {


    public void postFilter(Map<String,Object> header, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,header,callBack);
    }

    /**
     * Uses the three-argument get, so any query values must already be written into url.
     */
    public void getStatus(String url, DFCallBack callBack){
        DFHttp.getInstance().get(url,this,callBack);
    }

    public void postSearch(Map<String,Object> header,String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,header,callBack);
    }

    public void getCount(String url, DFCallBack callBack){
        DFHttp.getInstance().get(url,this,callBack);
    }

    public void postSubmit(Map<String, Object> header, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,header,callBack);
    }

}
