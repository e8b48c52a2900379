/*
 * Maps the distribution channel name returned by walle() to numbers and builds a device identifier
 * string. getChannelCode and getChannelId read the same channel but use separate tables, so one
 * channel yields different numbers: "oppo" gives 2 from the first and 1007 from the second. An
 * empty channel is treated as "zhw" in both.
 */
package com.callenix.zuhaowan.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.callenix.library.DFProxyApplication;
import com.callenix.zuhaowan.App;

public class ChannelUtils {

    /**
     * A channel that is not listed keeps the initial value 1, the same as "zhw", so an unknown
     * name cannot be told apart from the default channel.
     */
    public static int getChannelCode() {
        String channel = DFProxyApplication.getInstance().walle();
        if (TextUtils.isEmpty(channel)) {
            channel = "zhw";
        }
        int code = 1;
        // A switch on a String compares with equals, so matching is case sensitive: "OPPO" falls
        // through and returns 1. The preceding emptiness check also keeps null out, because a
        // switch on a null String throws.
        switch (channel) {
            case "zhw":
                code = 1;
                break;
            case "oppo":
                code = 2;
                break;
            case "vivo":
                code = 3;
                break;
            case "baidu":
                code = 4;
                break;
            case "360":
                code = 5;
                break;
            case "huawei":
                code = 6;
                break;
            case "xiaomi":
                code = 7;
                break;
            case "qq":
                code = 8;
                break;
            case "meizu":
                code = 9;
                break;
            case "ali":
                code = 10;
                break;
            case "lenovo":
                code = 11;
                break;
            case "sougou":
                code = 12;
                break;
            case "anzhi":
                code = 13;
                break;
            case "gdt":
                code = 17;
                break;
            case "samsung":
                code = 20;
                break;
            case "jy":
                code = 28;
                break;
            case "uc":
                code = 29;
                break;
            case "baidujj":
                code = 30;
                break;
            case "360jj":
                code = 31;
                break;
            case "sougoujj":
                code = 32;
                break;
            case "shenmajj":
                code = 33;
                break;
        }
        return code;
    }

    /**
     * 获取设备唯一ID
     */
    public static String getDeviceSerialId() {
        // ANDROID_ID and Build.SERIAL are joined with no separator between them. If the secure
        // setting is null, string concatenation produces the text "null" followed by the serial.
        String soleId = Settings.Secure.getString(App._context.getContentResolver(),
                Settings.Secure.ANDROID_ID)+ Build.SERIAL;
        return soleId;
    }

    /**
     * 获取渠道代号
     */
    public static int getChannelId() {
        String channel = DFProxyApplication.getInstance().walle();
        if (TextUtils.isEmpty(channel)) {
            channel = "zhw";
        }
        // Unlisted channels get 1000, the same as "zhw". This table has "coolpad" but lacks
        // entries such as "gdt", "samsung" or "uc" that getChannelCode knows, so those channels
        // map to 1000 here.
        int code = 1000;
        switch (channel) {
            case "zhw":
                code = 1000;
                break;
            case "ali":
                code = 1001;
                break;
            case "huawei":
                code = 1002;
                break;
            case "baidu":
                code = 1003;
                break;
            case "xiaomi":
                code = 1004;
                break;
            case "360":
                code = 1005;
                break;
            case "vivo":
                code = 1006;
                break;
            case "oppo":
                code = 1007;
                break;
            case "meizu":
                code = 1008;
                break;
            case "qq":
                code = 1009;
                break;
            case "lenovo":
                code = 1010;
                break;
            case "sougou":
                code = 1011;
                break;
            case "anzhi":
                code = 1012;
                break;
            case "coolpad":
                code = 1013;
                break;
        }
        return code;
    }
}
