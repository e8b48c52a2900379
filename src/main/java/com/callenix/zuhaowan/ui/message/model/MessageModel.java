/*
 * Sends the message screen's requests: each method hands its url, this model and the parameter map
 * to the shared DFHttp instance as a POST, and the caller's callback receives the outcome.
 */
package com.callenix.zuhaowan.ui.message.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MessageModel extends BaseModel {

    public void loadCircleMsgNumData(Map<String, Object> mParams, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,mParams,callBack);
    }

    public void doRemarkAll(Map<String, Object> mParams, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,mParams,callBack);
    }
    public void onCircleDel(Map<String, Object> mParams, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,mParams,callBack);
    }

}
