/*
 * Posts the system-message detail requests: both methods forward url, parameters and callback
 * unchanged to DFHttp's POST with this model attached, so the url alone decides which server
 * action runs.
 */
package com.callenix.zuhaowan.ui.message.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SysMsgDetailModel extends BaseModel {

    public void loadData(Map<String, Object> mParams, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,mParams,callBack);
    }

    public void loadDataMark(Map<String, Object> mParams, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,mParams,callBack);
    }

}
