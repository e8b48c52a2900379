// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

/**
 * Sends the request straight to the network, reading and writing no cache. The callback gets
 * onStart, then onSuccess (any HTTP status, body converted by the callback) or onError (no response,
 * or conversion failed), then onFinish, all on the main thread. A cancelled call reports nothing.
 */
public class NoCachePolicy<T> {
    protected final Request<T, ? extends Request> request;
    protected volatile okhttp3.Call rawCall;
    protected Callback<T> mCallback;

    public NoCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    public void requestAsync(CacheEntity<T> cacheEntity, Callback<T> callback) {
        mCallback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onStart(request);
                try {
                    prepareRawCall();
                } catch (Throwable e) {
                    Response<T> error = Response.error(false, rawCall, null, e);
                    mCallback.onError(error);
                    mCallback.onFinish();
                    return;
                }
                requestNetworkAsync();
            }
        });
    }

    /** Builds the okhttp3 call for the request; fails for an unusable URL. */
    protected synchronized okhttp3.Call prepareRawCall() throws Throwable {
        rawCall = request.getRawCall();
        return rawCall;
    }

    /** Starts the prepared call and reports its outcome to mCallback on the main thread. */
    protected void requestNetworkAsync() {
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverError(Response.<T>error(false, call, null, e));
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                try {
                    T body = mCallback.convertResponse(response);
                    if (!call.isCanceled()) {
                        deliverSuccess(Response.success(false, body, call, response));
                    }
                } catch (Throwable e) {
                    if (!call.isCanceled()) {
                        deliverError(Response.<T>error(false, call, response, e));
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverSuccess(final Response<T> success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onSuccess(success);
                mCallback.onFinish();
            }
        });
    }

    private void deliverError(final Response<T> error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onError(error);
                mCallback.onFinish();
            }
        });
    }

    protected void runOnUiThread(Runnable runnable) {
        HttpUtils.runOnUiThread(runnable);
    }
}
