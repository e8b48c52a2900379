/*
 * Sends collect and comment requests as POSTs through the shared DFHttp instance with this model,
 * URL, map and callback.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class InfoDesclModel extends BaseModel {
    public void doCollect(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * Is identical to doCollect apart from its name.
     */
    public void addComment(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
