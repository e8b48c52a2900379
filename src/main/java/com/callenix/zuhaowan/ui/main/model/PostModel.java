/*
 * Sends an order as a POST: the map becomes the request parameters for the given URL, handled by
 * DFHttp with this model attached.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class PostModel extends BaseModel {


    public void postOrder(Map<String,Object> orderinfo, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, orderinfo, callBack);
    }
}
