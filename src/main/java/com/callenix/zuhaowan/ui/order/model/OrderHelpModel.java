/*
 * Sends the order-help request as a POST through the shared DFHttp instance unless a Robust hot
 * patch in changeQuickRedirect takes the call first; the result reaches only the callback passed
 * in.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class OrderHelpModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadOrderHelpData(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8663, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }
}
