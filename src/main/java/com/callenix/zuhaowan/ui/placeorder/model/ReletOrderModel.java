/*
 * Forwards three POST requests to the shared DFHttp client with this model as owner: order goods,
 * submission and health-time auth. It keeps no state of its own, so the caller supplies URLs,
 * parameters and all response handling.
 */
package com.callenix.zuhaowan.ui.placeorder.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 续租订单model
 */

public class ReletOrderModel extends BaseModel {
    /**
     * Robust redirect hook shared by the three methods. While it is null, each method sends its
     * request normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void doGetOrderGoods(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9249,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void doOrderSubmit(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9250,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Identical to PlaceOrderModel.doOrderSubmit apart from the Robust key, so either model
        // accepts the same arguments.
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void doRequestHealthTimeAuth(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9251,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}
