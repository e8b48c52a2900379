/*
 * Two guarded POST entry points on the shared DFHttp client, each forwarding a map and URL and
 * delivering the reply to the callback. A Robust patch, when active, can take over either call
 * before the request is sent.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class ComplaintDetailDealModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public  void loadDetailData(Map<String, Object> map, String url, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{map, url, callback}, this, changeQuickRedirect, false, 11747, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callback);
    }

    /**
     * Identical to loadDetailData apart from the patch guard, so the caller's URL alone separates
     * the two requests.
     */
    public  void loadAgreeDealData(Map<String, Object> map, String url, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{map, url, callback}, this, changeQuickRedirect, false, 11748, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callback);
    }
}
