/*
 * Posts a form through the DFHttp singleton, forwarding the url, parameters, the model itself and
 * the callback unchanged.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SimpleModel extends BaseModel {


    public void postForm(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }

}
