/*
 * Sends one POST request through the shared DFHttp instance, passing this model along with the
 * caller's URL, parameter map and callback.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CircleChooseModel extends BaseModel {
    public void loadData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
