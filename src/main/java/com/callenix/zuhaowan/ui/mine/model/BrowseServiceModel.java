/*
 * Sends browse-service requests as POSTs through DFHttp.getInstance(), handing the model and the
 * caller's callback along with the url and params.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class BrowseServiceModel extends BaseModel {

    public void postBrowseService(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
