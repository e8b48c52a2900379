/*
 * Wraps a single POST through the shared DFHttp instance, handing over this model together with
 * the caller's URL, map and callback.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CircleSettingModel extends BaseModel {
    public void doEditMyMsg(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
