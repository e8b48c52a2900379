/*
 * Static helpers that report device facts: whether the manufacturer is Huawei, whether an
 * on-screen navigation bar is shown, the model, the OS release, the brand and the line-1 phone
 * number. The methods do not depend on each other. Those that start with PatchProxy.proxy let the
 * shared changeQuickRedirect supply the result, and run their own body only when the proxy reports
 * no support.
 */
package com.callenix.zuhaowan.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

public class PhoneUtil {
    /**
     * Shared by every PatchProxy call in this class. When a call reports isSupported, its result
     * is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isHUAWEI() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12804, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This is an exact, case-sensitive match, so a manufacturer string in any other casing
        // returns false.
        return Build.MANUFACTURER.equals("HUAWEI");
    }

    /**
     * 检查设备是否有虚拟按键
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12805, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean hasNavigationBar = false;
        try {
            Resources rs = activity.getResources();
            // Looks up the framework's own boolean resource by name. An id of 0 means the platform
            // lacks that resource, so the default false stays.
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
        } catch (Exception e) {
            // A failure while reading the resource returns false at once and skips the system
            // property override below.
            return false;
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // android.os.SystemProperties is not public API, so it is reached by reflection. A
            // value of "1" means hardware keys, so no bar. A value of "0" forces a bar. Any other
            // value, or a failed reflection call, keeps the resource result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;

    }
    /**
     * 获得系统型号
     *
     * @return 系统型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }
    /**
     * 获得Android系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取当前手机品牌
     */

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取本机手机号
     */
    public static String getPhoneNum(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12806, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any one of these three permissions is enough to read the number. Without all three, the
        // literal "N/A" is returned and no permission is requested.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // TelephonyManager is not null-checked here, and the number it returns can be null or
            // empty when the SIM does not expose one.
            return tm.getLine1Number();
        } else {
            return "N/A";
        }
    }
}
