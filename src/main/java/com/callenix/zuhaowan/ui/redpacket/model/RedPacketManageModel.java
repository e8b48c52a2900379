/*
 * Sends red-packet management requests as HTTP POSTs through the shared DFHttp client. It passes
 * the caller's parameter map, endpoint URL and callback straight through, with the model itself as
 * the second argument. The three load methods make the same call and differ only in name and patch
 * id, so the choice of method does not change the request.
 */
package com.callenix.zuhaowan.ui.redpacket.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 红包管理model
 */
public class RedPacketManageModel extends BaseModel {
    /**
     * Hot-patch hook consulted at the start of each load method; without a supporting redirect,
     * the POST runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadData(Map<String, Object> mMap, String url, DFCallBack mCallBack) {
        if (PatchProxy.proxy(new Object[]{mMap, url, mCallBack}, this, changeQuickRedirect, false, 9628, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, mMap, mCallBack);
    }

    public void loadRefreshData(Map<String, Object> mMap, String url, DFCallBack mCallBack) {
        if (PatchProxy.proxy(new Object[]{mMap, url, mCallBack}, this, changeQuickRedirect, false, 9629, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, mMap, mCallBack);
    }

    /**
     * Same request as loadData; any paging values must already be in mMap, because nothing is
     * added here.
     */
    public void loadMoreData(Map<String, Object> mMap, String url, DFCallBack mCallBack) {

        if (PatchProxy.proxy(new Object[]{mMap, url, mCallBack}, this, changeQuickRedirect, false, 9630, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, mMap, mCallBack);
    }
}
