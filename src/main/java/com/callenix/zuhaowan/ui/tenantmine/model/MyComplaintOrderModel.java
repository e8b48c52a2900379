/*
 * Sends one POST through DFHttp after the Robust patch guard, forwarding the caller's URL and map
 * and delivering the result to the callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class MyComplaintOrderModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike the sibling models, this takes the URL first and the map second, and the Class[]
     * handed to the patch proxy follows that same order.
     */
    public  void loadComplainOrderData(String url, Map<String, Object> objectMap, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, objectMap, callBack}, this, changeQuickRedirect, false, 11762, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

}
