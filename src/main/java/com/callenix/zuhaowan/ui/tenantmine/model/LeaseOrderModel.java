/*
 * Sends one POST via DFHttp with the caller's map and URL unless an active Robust patch handles
 * the call first; the reply goes to the callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class LeaseOrderModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public  void loadOrderDataRefresh(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11753, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Paging or refresh state, if any, has to travel in the caller's map, since the model
        // keeps none.
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }
}
