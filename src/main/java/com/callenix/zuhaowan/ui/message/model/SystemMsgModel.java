/*
 * Posts system-message list requests; the first-page and load-more methods are identical POSTs
 * through DFHttp, differing only in the url and parameters the caller supplies.
 */
package com.callenix.zuhaowan.ui.message.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SystemMsgModel extends BaseModel {

    public void loadData(Map<String, Object> mParams, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,mParams,callBack);
    }

    public void loadDataMore(Map<String, Object> mParams, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,mParams,callBack);
    }

}
