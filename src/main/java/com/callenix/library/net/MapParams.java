/*
 * Builds request parameters by chaining calls. init makes an empty builder, put and remove change
 * its map and return the same builder, and build returns that map itself rather than a copy.
 */
package com.callenix.library.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class MapParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keys are unique, so a second put with the same key replaces the earlier value.
     */
    private HashMap<String, Object> params = new HashMap<>();

    private MapParams() {

    }

    public static MapParams init() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 356, new Class[0], MapParams.class);
        if (result.isSupported) {
            return (MapParams) result.result;
        }
        return new MapParams();
    }

    public HashMap<String, Object> build() {
        return params;
    }

    public MapParams put(String key, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 357, new Class[]{String.class, Object.class}, MapParams.class);
        if (result.isSupported) {
            return (MapParams) result.result;
        }
        params.put(key, value);
        return this;
    }

    public MapParams remove(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 358, new Class[]{String.class}, MapParams.class);
        if (result.isSupported) {
            return (MapParams) result.result;
        }
        params.remove(key);
        return this;
    }

}
