// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.request.base;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.cache.policy.NoCachePolicy;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request being built: URL, tag and parameters. execute(callback) sends it on OkGo's
 * OkHttpClient through the Call set with call(..), or through NoCachePolicy when none is set.
 *
 * @param <T> body type the callback receives
 * @param <R> the concrete request type, returned by the chained setters
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected String baseUrl;
    protected Object tag;
    /** Parameters in insertion order; setting a key again replaces its value. */
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected Call<T> call;

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, new ArrayList<>(Collections.singletonList(value)));
        }
        return (R) this;
    }

    public R call(Call<T> call) {
        this.call = call;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public void execute(Callback<T> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback == null");
        }
        if (call != null) {
            call.execute(callback);
        } else {
            new NoCachePolicy<T>(this).requestAsync(null, callback);
        }
    }

    /** A new okhttp3 call for this request on OkGo's client (not yet started). */
    public okhttp3.Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** The okhttp3 request: URL, method, body, tag and the global headers. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        String userAgent = HttpHeaders.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        return builder.tag(tag);
    }

    protected okhttp3.HttpUrl parseUrl() {
        okhttp3.HttpUrl httpUrl = url == null ? null : okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        return httpUrl;
    }

    protected Map<String, List<String>> getParams() {
        return params;
    }
}
