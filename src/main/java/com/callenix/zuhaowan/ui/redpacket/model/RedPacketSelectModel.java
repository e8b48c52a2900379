/*
 * Posts red-packet selection requests through the shared DFHttp client, forwarding the parameter
 * map, URL and callback unchanged and passing this model as the second argument. loadData,
 * loadRefreshData and loadMoreData issue the identical POST, so the caller's map alone decides
 * what is fetched. Results reach the caller only through the DFCallBack it supplies.
 */
package com.callenix.zuhaowan.ui.redpacket.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class RedPacketSelectModel extends BaseModel {
    /**
     * Static hot-patch hook; a supporting redirect replaces the POST in any of the three methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadData(Map<String, Object> mMap, String url, DFCallBack mCallBack) {
        if (PatchProxy.proxy(new Object[]{mMap, url, mCallBack}, this, changeQuickRedirect, false, 9631, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, mMap, mCallBack);
    }

    /**
     * Identical to loadData; refresh behaviour depends entirely on the parameters the caller
     * passes.
     */
    public void loadRefreshData(Map<String, Object> mMap, String url, DFCallBack mCallBack) {
        if (PatchProxy.proxy(new Object[]{mMap, url, mCallBack}, this, changeQuickRedirect, false, 9632, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, mMap, mCallBack);
    }

    /**
     * Identical to loadData; no page counter is kept here, so the caller must put the next page
     * into mMap.
     */
    public void loadMoreData(Map<String, Object> mMap, String url, DFCallBack mCallBack) {

        if (PatchProxy.proxy(new Object[]{mMap, url, mCallBack}, this, changeQuickRedirect, false, 9633, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, mMap, mCallBack);
    }
}
