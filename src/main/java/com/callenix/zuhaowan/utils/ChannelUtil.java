/*
 * Maps the install channel string returned by DFProxyApplication's walle() to numeric ids, and
 * builds a device identifier string. Each method first hands its arguments to Robust's PatchProxy
 * with the shared changeQuickRedirect field. When the result reports isSupported, that value is
 * returned and the local code is skipped. The two channel lookups share the same empty-to-"zhw"
 * fallback but use separate tables with their own defaults, so one channel name can map to
 * different numbers in each.
 */
package com.callenix.zuhaowan.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.callenix.library.DFProxyApplication;
import com.callenix.zuhaowan.App;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChannelUtil {
    /**
     * Shared by all three methods' PatchProxy.proxy calls; while it stays null no redirect happens
     * and the bodies below run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getChannelNum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12515, new Class[0],
                int.class);
        // A supported redirect supplies a boxed Integer, and unboxing it assumes the redirect
        // returned a non-null value.
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Default 1 also covers any channel the switch doesn't list, for example "coolpad", which
        // has an entry only in getChannelSwitchID.
        int isid = 1;
        String channel = DFProxyApplication.getInstance().walle();
        // A null or empty channel falls back to "zhw", which also keeps null out of the string
        // switch, where it would throw NullPointerException.
        if (TextUtils.isEmpty(channel)) {
            channel = "zhw";
        }
        // Ids are not contiguous: "gdt" gives 17 and "samsung" gives 20, while 14–16, 18–19 and
        // 21–27 come from no case. Matching is exact and case-sensitive, so "OPPO" yields the
        // default 1.
        switch (channel) {
            case "zhw":
                isid = 1;
                break;
            case "oppo":
                isid = 2;
                break;
            case "vivo":
                isid = 3;
                break;
            case "baidu":
                isid = 4;
                break;
            case "360":
                isid = 5;
                break;
            case "huawei":
                isid = 6;
                break;
            case "xiaomi":
                isid = 7;
                break;
            case "qq":
                isid = 8;
                break;
            case "meizu":
                isid = 9;
                break;
            case "ali":
                isid = 10;
                break;
            case "lenovo":
                isid = 11;
                break;
            case "sougou":
                isid = 12;
                break;
            case "anzhi":
                isid = 13;
                break;
            case "gdt":
                isid = 17;
                break;
            case "samsung":
                isid = 20;
                break;
            case "jy":
                isid = 28;
                break;
            case "uc":
                isid = 29;
                break;
            case "baidujj":
                isid = 30;
                break;
            case "360jj":
                isid = 31;
                break;
            case "sougoujj":
                isid = 32;
                break;
            case "shenmajj":
                isid = 33;
                break;
        }
        return isid;
    }

    /**
     * @desc:获取手机唯一序列号
     */
    public static String getAndroidId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12516, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String ANDROID_ID = "";
        // Requires App._context to be set before the first call. If the setting comes back null,
        // the += below produces the text "null" followed by the serial.
        ANDROID_ID = Settings.Secure.getString(App._context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The result is the ANDROID_ID value directly followed by Build.SERIAL, with no separator
        // between them.
        ANDROID_ID += android.os.Build.SERIAL;
        return ANDROID_ID;
    }

    public static int getChannelSwitchID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12517, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Unlisted channels such as "gdt" or "jy" keep 1000, the same value that "zhw" gets.
        int c_id = 1000;
        String channel = DFProxyApplication.getInstance().walle();
        if (TextUtils.isEmpty(channel)) {
            channel = "zhw";
        }
        // Uses the same channel names as getChannelNum but a separate numbering: "oppo" gives 2
        // there and 1007 here.
        switch (channel) {
            case "zhw":
                c_id = 1000;
                break;
            case "vivo":
                c_id = 1006;
                break;
            case "baidu":
                c_id = 1003;
                break;
            case "360":
                c_id = 1005;
                break;
            case "huawei":
                c_id = 1002;
                break;
            case "xiaomi":
                c_id = 1004;
                break;
            case "qq":
                c_id = 1009;
                break;
            case "meizu":
                c_id = 1008;
                break;
            case "ali":
                c_id = 1001;
                break;
            case "lenovo":
                c_id = 1010;
                break;
            case "sougou":
                c_id = 1011;
                break;
            case "anzhi":
                c_id = 1012;
                break;
            case "oppo":
                c_id = 1007;
                break;
            case "coolpad":
                c_id = 1013;
                break;
        }
        return c_id;
    }
}
