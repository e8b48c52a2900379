/*
 * Sends one POST through DFHttp with the caller's parameter map and URL, after first letting an
 * active Robust patch intercept the call and skip the request.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class EvaluateCustomerModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public  void submitEvaluate(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11750, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map is passed through unchanged, so the caller must fill in every field the endpoint
        // expects.
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }
}
