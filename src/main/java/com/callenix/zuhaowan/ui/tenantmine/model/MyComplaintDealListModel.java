/*
 * Three POST methods with identical bodies, each passing the caller's map and URL to DFHttp and
 * reporting through the callback after the Robust patch guard. The model stores nothing, so the
 * first load, a refresh and the next page differ only in the parameters the caller builds and how
 * its callback merges the results.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class MyComplaintDealListModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returning early after a supported patch call means the original request is never sent, so a
     * patch must issue its own request if one is still needed.
     */
    public  void loadTsclData(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11756, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    public  void loadTsclDataRefresh(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11757, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    /**
     * Loading more uses the same request as refresh; the page position must already be in
     * objectMap.
     */
    public  void loadTsclDataMore(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11758, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }
}
