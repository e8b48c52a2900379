// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives the outcome of a request. convertResponse runs on the network thread; every other
 * method is called on the main thread: onStart, then onSuccess or onError, then onFinish.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    /** Called for a response taken from a cache (not produced by the default no-cache policy). */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns the raw HTTP response into the body type; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
