package com.callenix.library.net.cache;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

/**
 * The Call that OkGoHttp sets on every get and post. No cache is read or written: the request
 * goes to the network through MyNoCachePolicy.
 */
public class MyCacheCall<T> implements Call<T> {
    private final Request<T, ? extends Request> request;

    public MyCacheCall(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public void execute(Callback<T> callback) {
        // MyNoCachePolicy does not call onStart, so it is called here, on the calling thread and
        // before anything is sent. ResponseCallBack takes the request URL from it.
        callback.onStart(request);
        new MyNoCachePolicy<T>(request).requestAsync(null, callback);
    }
}
