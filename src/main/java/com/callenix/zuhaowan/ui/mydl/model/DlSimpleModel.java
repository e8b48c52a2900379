/*
 * Sends one generic action as a POST through DFHttp, with the caller's url, params and callback.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class DlSimpleModel extends BaseModel {
    public void postAction(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }
}
