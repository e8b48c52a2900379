/*
 * Thin static wrappers over the ZhugeSDK singleton. One attaches a user id and JSON properties to
 * the analytics identity, and the other two record a track event, with or without JSON properties.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONObject;

/***
 * 诸葛IO工具类
 */
public class ZhugeUtil {

    public static String RC4KEY = "YOUR_RC4_KEY";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 诸葛IO统计用户身份
     */
    public static void identifyUser(final Context context, final String userId, final JSONObject json) {
        // If the patch redirect handles the call, the SDK is not invoked at all.
        if (PatchProxy.proxy(new Object[]{context, userId, json}, null, changeQuickRedirect, true, 13066, new Class[]{Context.class, String.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        ZhugeSDK.getInstance().identify(context, userId,
                json);
    }

    /**
     * 诸葛IO统计埋点（数值）
     */
    public static void numberTrack(final Context context, final String number) {
        if (PatchProxy.proxy(new Object[]{context, number}, null, changeQuickRedirect, true, 13067, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The number string is passed to track unchanged as its event argument; it is never parsed
        // into a numeric value.
        ZhugeSDK.getInstance().track(context, number);
    }

    /**
     * 诸葛IO统计埋点（数值+属性自定义）
     */
    public static void numberAndProTrack(final Context context, final String number, final JSONObject json) {
        if (PatchProxy.proxy(new Object[]{context, number, json}, null, changeQuickRedirect, true, 13068, new Class[]{Context.class, String.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        ZhugeSDK.getInstance().track(context, number,
                json);
    }
}
