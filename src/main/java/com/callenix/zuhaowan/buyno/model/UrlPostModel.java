/*
 * Posts to a URL the caller chooses rather than a fixed constant, calling the DFHttp singleton
 * directly and passing this model as the second argument.
 */
package com.callenix.zuhaowan.buyno.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class UrlPostModel extends BaseModel {

    public void postUrl(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postUrlAlt(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
