/*
 * Three POST methods with identical bodies for first load, refresh and load-more. Each forwards
 * params, url and callBack to DFHttp's post, so the params map the caller fills decides which
 * slice of the list is fetched.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SparrListModel extends BaseModel {
    public void doSparrList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void doSparrRefreshList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void doSparrMoreList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

}
