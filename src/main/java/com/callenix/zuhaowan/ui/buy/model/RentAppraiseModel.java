/*
 * Sends three appraisal requests (list, detail and update) as POSTs through DFHttp. The three
 * bodies are identical, so only the caller's URL and parameters tell them apart. Parameters come
 * before the URL here.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentAppraiseModel extends BaseModel {
    public void postAppraiseList(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postAppraiseDetail(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postAppraiseUpdate(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
