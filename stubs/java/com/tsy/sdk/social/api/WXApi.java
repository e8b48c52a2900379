// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.api.WXApi), not served by any registry: the
// WeChat token and user-info calls the app makes. WeChat's server cannot be reached from this host
// (and no WeChat sign-in can give a code here), so each call answers through onError.
package com.tsy.sdk.social.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class WXApi {

    public interface Callback {
        void onComplete(Map<String, String> map);

        void onError(String msg);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void getAccessToken(String appId, String appSecret, String code, Callback callback) {
        fail(callback);
    }

    public static void getUserInfo(String appId, String accessToken, Callback callback) {
        fail(callback);
    }

    private static void fail(final Callback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError("WeChat server is not reachable");
            }
        });
    }
}
