/*
 * A single guarded POST: unless a Robust patch takes over, it sends the caller's map to the
 * caller's URL via DFHttp and returns the outcome to the callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class ComplaintDetailModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public  void loadDetailData(Map<String, Object> map, String url, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{map, url, callback}, this, changeQuickRedirect, false, 11749, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is returned here; results arrive only through the callback.
        DFHttp.getInstance().post(url, this, map, callback);
    }
}
