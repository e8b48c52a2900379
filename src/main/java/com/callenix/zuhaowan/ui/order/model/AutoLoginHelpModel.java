/*
 * Sends auto-login help requests as POSTs through the shared DFHttp instance; the caller supplies
 * the endpoint and form values and gets the outcome only through the callback. The two methods
 * have the same body and differ only in argument order.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class AutoLoginHelpModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public void loadHelpData(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8649, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * Takes url before params, the reverse of loadHelpData; the request sent is otherwise the
     * same.
     */
    public void opennopwdpay(String url,Map<String, Object> params, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{url, params, dfCallBack}, this, changeQuickRedirect, false, 8650, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }
}
