/*
 * Sends each SplitRed request through the DFHttp singleton, passing the model itself along with
 * the URL and callback. getSplitRed, getFrpInfo and getSplitList use GET with a parameter map.
 * bindWX, the phone-binding and code calls, and postRedPacket use POST.
 */
package com.callenix.zuhaowan.ui.activitys.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SplitRedModel extends BaseModel {
    public void getSplitRed(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }

    public void getFrpInfo(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }

    public void getSplitList(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, params, callback);
    }

    public void bindWX(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    /**
     * Unlike the methods above, the URL comes before the parameter map here and in doGetCode.
     */
    public void doBindPhone(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }
    public void doGetCode(String url, Map<String, Object> params, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }

    /**
     * Uses the GET overload that takes no parameter map.
     */
    public void getRedPackets(String url, DFCallBack callback) {
        DFHttp.getInstance().get(url, this, callback);
    }

    public void postRedPacket(Map<String, Object> params, String url, DFCallBack callback) {
        DFHttp.getInstance().post(url, this, params, callback);
    }
}
