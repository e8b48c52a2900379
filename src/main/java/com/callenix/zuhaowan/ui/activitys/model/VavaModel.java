/*
 * Loads Vava data with a parameterless GET and the link data with a POST of the given map, both
 * through the DFHttp singleton.
 */
package com.callenix.zuhaowan.ui.activitys.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class VavaModel extends BaseModel {

    public void loadVavaData(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void loadVavaLinkData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
