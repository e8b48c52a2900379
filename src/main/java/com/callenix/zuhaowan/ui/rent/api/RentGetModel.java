/*
 * Wraps a single GET call to the shared DFHttp instance, taking the URL before the parameter map.
 */
package com.callenix.zuhaowan.ui.rent.api;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentGetModel extends BaseModel{

    public void getMap(String url, Map<String, Object> params, DFCallBack dFCallBack){
        // This model itself is passed as the second argument.
        DFHttp.getInstance().get(url, this, params, dFCallBack);
    }
}
