/*
 * Each method forwards its URL, parameters and DFCallBack to the shared DFHttp client, tagged with
 * this model. Seven methods send POSTs, and loadVerifyRealName alone sends a GET. The model keeps
 * no state, so the caller chooses URLs and parameters and handles every response in its own
 * callback. Every method first asks Robust's PatchProxy whether a replacement is installed, and
 * returns early if it is.
 */
package com.callenix.zuhaowan.ui.placeorder.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class PlaceOrderModel extends BaseModel {
    /**
     * Set by the Robust runtime when a replacement class is loaded. While it is null, every
     * PatchProxy check below reports unsupported and the original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlaceOrderModel() {
    }

    public void collect(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9245,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void doGetDefaultRed(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9242,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void doGetRedNum(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9241,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * Same call shape as EcperiencePlaceOrderModel.doOrderSubmit, so the same URL and map can be
     * passed to either model.
     */
    public void doOrderSubmit(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9243,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void doRefund(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9247,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void doRequestHealthTimeAuth(String url, HashMap<String, Object> map, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, map, callBack}, this, changeQuickRedirect, false, 9248,
                new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void getOneStepInfo(String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, callBack}, this, changeQuickRedirect, false, 9246,
                new Class[]{String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes null where the other methods pass their map, so callers supply only the URL and
        // the callback.
        DFHttp.getInstance().post(url, this, null, callBack);
    }

    public void loadVerifyRealName(Map<String, Object> params, String loginUrl, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{params, loginUrl, callBack}, this, changeQuickRedirect, false, 9244,
                new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // The only GET in this model. Its signature takes the parameters before the URL, the
        // reverse of every POST method here.
        DFHttp.getInstance().get(loginUrl, this, params, callBack);
    }
}
