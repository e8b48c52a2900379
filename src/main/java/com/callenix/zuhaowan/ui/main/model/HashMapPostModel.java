/*
 * Posts a caller's HashMap of parameters to the given URL via the shared DFHttp instance; here the
 * URL argument comes first, before the map.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class HashMapPostModel extends BaseModel {

    public void postParams(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
