/*
 * Two GET lookups and one POST: doGameZone and doGameService send their params with get, while
 * doOrderPublish posts them. Each forwards url, this model and the callback to DFHttp and returns
 * nothing.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class PublishModel extends BaseModel {
    public void doGameZone(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void doGameService(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void doOrderPublish(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

}
