package com.callenix.zuhaowan.utils.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Reports download progress by URL: a client built with with(...) wraps the next reply body whose
 * request URL has listeners (addResponseListener) in a ProgressResponseBody, and takes those
 * listeners out, so each listener serves the one reply after it was added.
 */
public class ProgressManager {
    private static final int REFRESH_TIME = 150;
    private static volatile ProgressManager instance;
    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            String key = chain.request().url().toString();
            List<ProgressListener> listeners;
            synchronized (responseListeners) {
                listeners = responseListeners.remove(key);
            }
            if (listeners == null || response.body() == null) {
                return response;
            }
            return response.newBuilder()
                    .body(new ProgressResponseBody(handler, response.body(), listeners, REFRESH_TIME))
                    .build();
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (responseListeners) {
            List<ProgressListener> listeners = responseListeners.get(url);
            if (listeners == null) {
                listeners = new LinkedList<>();
                responseListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }
}
