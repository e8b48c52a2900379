/*
 * Issues a GET to the supplied URL with the map as request parameters, leaving the request to
 * DFHttp and the result to the callback.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class QueryModel extends BaseModel {

    public void getQuery(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

}
