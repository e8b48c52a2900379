/*
 * Sends rent-related requests through the shared DFHttp instance and hands each response to the
 * caller's DFCallBack. Three methods POST a parameter map to a URL and two GET a URL with no
 * parameters. Each method first offers the call to a loaded Robust patch and stops there if the
 * patch handles it.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class RentModel extends BaseModel {
    // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * POSTs params to url with this model as the second DFHttp argument. If PatchProxy reports the
     * call as supported, the patch has already run and no request is sent.
     */
    public void loadData(Map<String, Object> params, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{params, url, callBack}, this, changeQuickRedirect, false, 6912, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * Same POST as loadData. It has its own patch entry, so a patch can change refresh requests
     * without touching loadData.
     */
    public void loadRefreshData(Map<String, Object> params, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{params, url, callBack}, this, changeQuickRedirect, false, 6913, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * Same POST again, kept apart so paging requests can be patched on their own.
     */
    public void loadMoreData(Map<String, Object> params, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{params, url, callBack}, this, changeQuickRedirect, false, 6914, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * GET with no parameter map, so anything the server needs must already be in url.
     */
    public void loadAllGameData(String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, callBack}, this, changeQuickRedirect, false, 6915, new Class[]{String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, callBack);
    }

    /**
     * Same GET as loadAllGameData, under a separate patch entry.
     */
    public void loadHotGameData(String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, callBack}, this, changeQuickRedirect, false, 6916, new Class[]{String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, callBack);
    }
}
