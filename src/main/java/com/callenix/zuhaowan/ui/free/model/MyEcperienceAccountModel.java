/*
 * Initial, load-more and refresh requests for the account list. All three methods post through
 * DFHttp with identical bodies. Any page or refresh distinction has to be carried in the params
 * and key the caller supplies.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MyEcperienceAccountModel extends BaseModel {
    public void loadData(Map<String,Object> params,String api_key, DFCallBack callBack){
        DFHttp.getInstance().post(api_key,this,params,callBack);
    }
    public void loadMoreData(Map<String,Object> params,String api_key, DFCallBack callBack){
        DFHttp.getInstance().post(api_key,this,params,callBack);
    }

    public void loadRefreshData(Map<String, Object> params, String api_key, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(api_key,this,params,dfCallBack);
    }
}
