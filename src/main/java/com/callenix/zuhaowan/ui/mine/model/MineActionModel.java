/*
 * Forwards action requests as POSTs through DFHttp.getInstance(). postAction and postRequest make
 * the same call, so only the url a caller passes decides the endpoint.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MineActionModel extends BaseModel {

    public void postAction(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }

    public void postRequest(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
