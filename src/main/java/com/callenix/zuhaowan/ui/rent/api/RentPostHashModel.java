/*
 * Posts a HashMap of parameters through the shared DFHttp instance, passing this model and the
 * callback along.
 */
package com.callenix.zuhaowan.ui.rent.api;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class RentPostHashModel extends BaseModel {
    public void postHashMap(String url, HashMap<String, Object> params, DFCallBack dFCallBack){
        DFHttp.getInstance().post(url, this, params, dFCallBack);
    }
}
