/*
 * Sends the equipment request as a POST through the shared DFHttp instance, passing this model,
 * the url, the parameters and the callback; the outcome arrives only through the callback.
 */
package com.callenix.zuhaowan.assist.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class EquipmentModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void requestEquipmentData(String url,Map<String, Object> params, DFCallBack callBack){
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 1311, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}
