/*
 * Sends two order-screen requests through the shared DFHttp client: a submission as a POST and a
 * real-name check as a GET. Each is tagged with this model and answered through the caller's
 * DFCallBack.
 */
package com.callenix.zuhaowan.ui.placeorder.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class EcperiencePlaceOrderModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EcperiencePlaceOrderModel() {
    }

    public void doOrderSubmit(String url, HashMap<String, Object> map, DFCallBack callBack) {
        // Robust redirect: when a replacement for this method is installed, it runs instead and
        // the request below is skipped.
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9239, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void loadVerifyRealName(Map<String, Object> params, String loginUrl, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{params, loginUrl, callBack}, this, changeQuickRedirect, false, 9240, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Parameters come before the URL in this signature, the reverse of doOrderSubmit, so
        // callers must keep that order.
        DFHttp.getInstance().get(loginUrl, this, params, callBack);
    }
}
