/*
 * Requests info types by passing the URL, the parameter map, the model itself and the callback to
 * the get call of the shared DFHttp instance.
 */
package com.callenix.zuhaowan.ui.info.b;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class InfoTypeModel extends BaseModel {

    public void fetchInfoTypes(String url, Map<String, Object> map, DFCallBack callback) {
        DFHttp.getInstance().get(url,this,map,callback);
    }
}
