/*
 * Thin request layer for the update flow. Each method forwards to the instance from
 * DFHttp.getInstance(), passing the model itself and the caller's DFCallBack. All methods return
 * void, so results reach callers only through that callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.ApiUrls;
import com.lzy.okgo.callback.FileCallback;

import java.util.Map;

public class AppUpdateModel extends BaseModel {


    public void postUpdate(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * The only method with a fixed endpoint; it always sends a GET to ApiUrls.checkUpdateUrl.
     */
    public void getVersion(Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().get(ApiUrls.checkUpdateUrl, this, params, callBack);
    }

    @Override
    public void downFile(String url, FileCallback callBack){
        DFHttp.getInstance().downFile(url,this,callBack);
    }

    /**
     * Takes params before the url, unlike the two post methods.
     */
    public void getRequest(Map<String, Object> params, String getTokenUrl, DFCallBack callBack) {
        DFHttp.getInstance().get(getTokenUrl,this,params,callBack);
    }

    public void postRequest(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
