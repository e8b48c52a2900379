/*
 * Five request methods, all sent as GET through the DFHttp instance. Each hands over the url, this
 * model and the callback, plus a params map where given, and returns nothing, so replies can
 * arrive only through the callback.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class AnchOrderModel extends BaseModel {
    public void doGameWzDw(String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, callback);
    }

    public void doGameWzTar(String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, callback);
    }

    public void doGameLolDw(String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, callback);
    }

    /**
     * Unlike the three url-only methods above, this and doGlobDw also pass a params map with the
     * GET.
     */
    public void doOrderPrice(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }

    public void doGlobDw(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }
}
