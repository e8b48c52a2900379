/*
 * Three POST methods sharing one body: each lets the Robust patch proxy intercept first, then
 * hands the map and URL to the shared DFHttp client and leaves the reply to the callback. Because
 * the model keeps no paging state, the first load, a refresh and loading more are told apart only
 * by what the caller puts in the map.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class MyComplaintListModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public  void loadTsData(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11759, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    public  void loadTsDataRefresh(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11760, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    /**
     * Loading more is indistinguishable from refresh at this layer; the caller's map must carry
     * the next page's position.
     */
    public  void loadTsDataMore(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11761, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }
}
