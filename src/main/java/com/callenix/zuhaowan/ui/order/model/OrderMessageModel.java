/*
 * Posts a message request to a caller-given URL through DFHttp; this method takes the URL before
 * the parameter map.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class OrderMessageModel extends BaseModel {

    public void postMessage(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(
                url,
                this,
                params,
                callBack);
    }
}
