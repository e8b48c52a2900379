/*
 * Thin static wrappers that forward user identification and named events, with or without JSON
 * properties, to the ZhugeSDK singleton.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;

import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONObject;

public class ZhugeTracker {
    public static String secretKey = "YOUR_SECRET_KEY";

    /**
     * 确定被观察的用户
     */
    public static void identifyUser(Context context, String userName, JSONObject properties){
        // The properties are passed through unchanged. Each call fetches the instance, so this
        // class holds no state of its own.
        ZhugeSDK.getInstance().identify(context, userName, properties);
    }

    public static void trackEvent(Context context, String eventName) {
        ZhugeSDK.getInstance().track(context, eventName);
    }

    public static void trackEventWithProps(Context context, String eventName,JSONObject json) {
        ZhugeSDK.getInstance().track(context, eventName,json);
    }
}
