/*
 * Two guarded POST methods that forward a map and URL to the shared DFHttp client and report back
 * through the callback. Each first offers the call to the Robust patch proxy, which can replace it
 * entirely.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class EvaluateOrderModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public  void loadEvaluateOrder(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11751, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    /**
     * Despite the get prefix this also sends a POST, with the same shape as loadEvaluateOrder; it
     * returns nothing, and the labels reach the caller only through the callback.
     */
    public  void getLabels(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11752, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }
}
