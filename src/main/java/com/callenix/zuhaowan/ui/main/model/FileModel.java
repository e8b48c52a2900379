/*
 * Sends this screen's HTTP calls through the shared DFHttp instance, passing the model itself
 * along with each request. Most methods forward a caller-built parameter map as a GET or POST to a
 * given URL. getClientType and getConfig target fixed ApiUrls endpoints, and downFile hands a
 * download to an OkGo FileCallback.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.ApiUrls;
import com.lzy.okgo.callback.FileCallback;

import java.util.HashMap;
import java.util.Map;

public class FileModel extends BaseModel {

    public void getByUrl(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void getWithQuery(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void postByUrl(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * Builds a fresh map holding only clientType set to 1 on every call, so no caller parameters
     * ever reach startPicUrl.
     */
    public void getClientType(DFCallBack callBack) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("clientType", 1);
        DFHttp.getInstance().get(ApiUrls.startPicUrl, this, parms, callBack);
    }

    /**
     * Unlike getByUrl, the map comes before the URL here; swapping them at a call site fails to
     * compile because the types differ.
     */
    public void getParams(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void getConfig(Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(ApiUrls.checkUpdateUrl, this, params, callBack);
    }

    @Override
    public void downFile(String url, FileCallback callBack) {
        DFHttp.getInstance().downFile(url, this, callBack);
    }
}
