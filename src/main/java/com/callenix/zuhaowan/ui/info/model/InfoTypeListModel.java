/*
 * Holds the fetch and submit requests for the list screen. Both pass the URL, the parameter map,
 * the model itself and the callback to the shared DFHttp get call.
 */
package com.callenix.zuhaowan.ui.info.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class InfoTypeListModel extends BaseModel {

    public void fetchInfoTypeList(String url, Map<String, Object> map, DFCallBack callback) {
        DFHttp.getInstance().get(url,this,map,callback);
    }

    /**
     * Uses the same get call as the fetch; the submitted values go only through the map.
     */
    public void submitInfoTypeList(String url, Map<String, Object> map, DFCallBack callback) {
        DFHttp.getInstance().get(url,this,map,callback);
    }
}
