// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.adapter;

import com.lzy.okgo.callback.Callback;

/**
 * How a request is carried out once Request.execute(callback) is called. Set on a request with
 * Request.call(..); without one the request runs through cache.policy.NoCachePolicy.
 */
public interface Call<T> {
    void execute(Callback<T> callback);
}
