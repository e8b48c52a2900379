/*
 * Static device queries built on Build, resources, system properties and TelephonyManager. The
 * navigation bar check takes the framework's config_showNavigationBar value first, then lets the
 * qemu.hw.mainkeys property override it. The phone number is read only if at least one of three
 * phone or SMS permissions is granted.
 */
package com.callenix.zuhaowan.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class DeviceUtils2 {
    /**
     * 是否华为设备
     *
     */
    public static boolean isHuawei() {
        // Case-sensitive match, so a manufacturer string in any other case returns false.
        return android.os.Build.MANUFACTURER.equals("HUAWEI");
    }


    public static boolean hasNavigationBar(Context context) {
        //通过系统配置判断是否有navigation bar
        boolean hasBackKey;
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when the framework has no such resource, which counts as no
            // navigation bar.
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasBackKey = resources.getBoolean(id);
            } else {
                hasBackKey = false;
            }
        } catch (Exception ex) {
            // A failure reading resources returns false right away, without checking the property.
            return false;
        }

        try {
            // SystemProperties is not part of the public SDK, so its static get(String) is found
            // and called through reflection.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(c, "qemu.hw.mainkeys");

            //qemu.hw.mainkeys 覆盖系统配置："1" 无navigation bar，"0" 有navigation bar
            if ("1".equals(navBarOverride)) {
                hasBackKey = false;
            } else if ("0".equals(navBarOverride)) {
                hasBackKey = true;
            }
        } catch (Exception e) {
            //读取失败时沿用系统配置的结果
        }
        // Any property value other than "1" or "0", such as an empty string, keeps the resource
        // result.
        return hasBackKey;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getPhoneNumber(Context context) {
        //获取手机接口
        TelephonyManager instance = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phone = "";
        StringBuffer sb = new StringBuffer();
        // "N/A" is returned only when all three permissions are denied; any single granted one
        // lets the read go ahead.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "N/A";
        }
        // Whatever getLine1Number gives, including null or an empty string, is returned unchanged.
        phone = instance.getLine1Number();
        return phone;
    }


}
