/*
 * Sends POST requests through the shared DFHttp singleton, each public method forwarding a
 * caller-built parameter map and URL and leaving the reply to the given DFCallBack. Every method
 * first offers the call to the Robust patch proxy and returns early if a patch handled it. Apart
 * from the static patch hook the class holds no state, so the methods can be called in any order.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class CollectModel extends BaseModel {
    /**
     * Robust hot-patch hook: the patch loader sets it when a patch for this class is active, and
     * every guard in the class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public  void loadCollectData(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        // If a loaded patch reports the call as supported, it has already run the replacement
        // body, so returning here skips the original request; the arrays describe the arguments
        // and void return for the patch lookup.
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11740, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model passes itself as the second argument; the URL decides which endpoint is hit,
        // not the method name.
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    /**
     * The body matches loadCollectData exactly, so a refresh differs from a first load only in the
     * map the caller builds and how its callback treats the reply.
     */
    public  void loadCollectDataRefresh(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11741, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    public  void loadCollectDataMore(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11742, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    /**
     * The delete, attention, praise and report calls below share the same guard-then-post shape,
     * so their effects depend entirely on the URL and map passed in.
     */
    public  void loadDelCollect(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11743, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    public  void loadonAttention(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11744, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    public  void loadPraise(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11745, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }

    public  void loadRepoet(Map<String, Object> objectMap, String url, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{objectMap, url, callBack}, this, changeQuickRedirect, false, 11746, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, objectMap, callBack);
    }
}
