/*
 * Wraps the three requests of the all-types screen. Each one passes the URL, the parameter map,
 * the model itself and the callback to the shared DFHttp get call.
 */
package com.callenix.zuhaowan.ui.info.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class InfoTypeAllModel extends BaseModel {

    public void fetchInfoTypes(String url, Map<String, Object> map, DFCallBack callback) {
        DFHttp.getInstance().get(url,this,map,callback);
    }

    public void fetchSubInfoTypes(String url, Map<String, Object> map, DFCallBack callback) {
        DFHttp.getInstance().get(url,this,map,callback);
    }

    /**
     * Submits through the same get call as the two fetches, so everything sent travels in the
     * parameter map.
     */
    public void submitInfoTypes(String url, Map<String, Object> map, DFCallBack callback) {
        DFHttp.getInstance().get(url,this,map,callback);
    }
}
