/*
 * Starts an OkGo request that uses no cache from the UI thread. requestAsync stores the callback
 * and posts a task. The task prepares the raw call and sends it over the network only if
 * preparation succeeds. If preparation throws, the task reports an error Response to the same
 * callback instead.
 */
package com.callenix.library.net.cache;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.policy.NoCachePolicy;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyNoCachePolicy<T> extends NoCachePolicy<T> {
    /**
     * Robust patch hook. When a loaded patch claims a method here, PatchProxy.proxy reports
     * isSupported and the method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MyNoCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void requestAsync(final CacheEntity<T> cacheEntity, final Callback<T> mCallback) {
        if (PatchProxy.proxy(new Object[]{cacheEntity, mCallback}, this, MyNoCachePolicy.changeQuickRedirect, false, 397, new Class[]{CacheEntity.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCallback = mCallback;
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 398, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    prepareRawCall();
                } catch (Throwable e) {
                    // Any Throwable from prepareRawCall ends the attempt here, so
                    // requestNetworkAsync is never reached for a call that failed to prepare.
                    Response error = Response.error(false, rawCall, null, e);
                    MyNoCachePolicy.this.mCallback.onError(error);
                    return;
                }
                requestNetworkAsync();
            }
        });
    }
}
