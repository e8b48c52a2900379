/*
 * Posts a parameter map to a URL through the shared DFHttp instance, handing itself along and
 * leaving the reply to the given callback.
 */
package com.callenix.zuhaowan.ui.collect.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class BrowseServiceModel extends BaseModel {

    public void postRequest(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
