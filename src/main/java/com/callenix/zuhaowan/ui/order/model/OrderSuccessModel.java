/*
 * Issues the order-success screen's requests through the shared DFHttp instance, and each one
 * delivers its outcome only to the supplied callback. Three methods POST and getInspireHb uses
 * GET, and opennopwdpay alone takes url before params. Each method first lets a Robust hot patch
 * take over the call.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class OrderSuccessModel extends BaseModel {
    /**
     * Robust redirect shared by every instance; each method hands it to PatchProxy before running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same body as AutoLoginHelpModel.opennopwdpay, including the url-first argument order.
     */
    public void opennopwdpay(String url,Map<String, Object> params, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{url, params, dfCallBack}, this, changeQuickRedirect, false, 8664, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * 获取自动登录游戏
     * @param params
     * @param url
     * @param dfCallBack
     */
    public void loadAutoLoginGameData(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8665, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * 加载游戏工具
     *
     * @param params
     * @param dfCallBack
     */
    public void loadPostGameTools(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8666, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * Unlike its neighbours this is a GET, so params go to DFHttp's get overload.
     */
    public void getInspireHb(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8667, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }
}
