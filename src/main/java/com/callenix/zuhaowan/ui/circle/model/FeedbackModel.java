/*
 * Has one method that posts the caller's URL and parameter map via the shared DFHttp instance,
 * passing this model and the callback on.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class FeedbackModel extends BaseModel {
    public void doEditMyMsg(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
