/*
 * Sends the personal letter requests: receive status, clearing, loading and sending. Each of the
 * four methods posts its parameter map to the url it is given through the shared DFHttp instance,
 * passing the model itself and the caller's callback. They differ only in name and in their patch
 * guard. So the url, not the method, decides which server action runs, and results reach the
 * caller only through the callback.
 */
package com.callenix.zuhaowan.ui.personletter.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class PresonLetterModel extends BaseModel {
    /**
     * Static hook passed to each PatchProxy.proxy guard below; when a guard reports isSupported,
     * the method returns without posting anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void doIsReceive(String url, HashMap<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9176, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is returned here; the response or failure arrives later through callBack.
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void doCleanLetter(String url, HashMap<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9179, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Identical to the other posts, so the url passed in alone selects the clearing action.
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void doLoadLetter(String url, HashMap<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9178, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void doSendLetter(String url, HashMap<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, params, callBack}, this, changeQuickRedirect, false, 9177, new Class[]{String.class, HashMap.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request is posted as given; any send-specific fields must already be in params.
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}
