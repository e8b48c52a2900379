/*
 * Posts one detail request through DFHttp with the caller's params and callback. The map comes
 * before the url here.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ZbDsDetailModel extends BaseModel {
    public void postData(Map<String,Object> params, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url, this, params,callBack);
    }
}
