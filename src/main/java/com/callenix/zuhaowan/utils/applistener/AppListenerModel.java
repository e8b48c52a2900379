/*
 * Sends an apps list to the server as a POST through the shared DFHttp client, passing this model
 * and the body map, with the outcome going to the caller's callback.
 */
package com.callenix.zuhaowan.utils.applistener;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class AppListenerModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void doPostAppsList(Map<String, Object> body, String appsList, DFCallBack iCallBack) {
        // When a loaded Robust patch supports this method, the patch runs instead and the lines
        // below are skipped.
        if (PatchProxy.proxy(new Object[]{body, appsList, iCallBack}, this, changeQuickRedirect, false, 12963, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(appsList, this, body, iCallBack);
    }
}
