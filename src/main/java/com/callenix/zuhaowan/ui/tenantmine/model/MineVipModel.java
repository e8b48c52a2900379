/*
 * Two guarded POST methods on the shared DFHttp client, each forwarding its map and URL and
 * leaving the reply to the callback. An active Robust patch can take over either one before the
 * request is sent.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class MineVipModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public  void loadBuyVipData(Map<String, Object> map, String url, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{map, url, callback}, this, changeQuickRedirect, false, 11754, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callback);
    }

    /**
     * Same body as loadBuyVipData; whether this call loads data or performs an action is decided
     * only by the URL and map the caller supplies.
     */
    public  void doBuyVipData(Map<String, Object> map, String url, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{map, url, callback}, this, changeQuickRedirect, false, 11755, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callback);
    }
}
