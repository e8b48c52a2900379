/*
 * Submits, withdraws or confirms a complaint, each by posting the map to the given URL through
 * DFHttp.getInstance(). The three bodies are identical, so the URL and map alone decide the
 * action, and results come only through the callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ComplainActionModel extends BaseModel {
    public void submitComplain(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void withdrawComplain(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void confirmComplain(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
