/*
 * Answers device questions: whether the manufacturer is HUAWEI, whether a navigation bar is shown,
 * the Build version, model and brand strings, and the phone's line number. The three methods that
 * do more than read a constant first call PatchProxy.proxy with the shared changeQuickRedirect and
 * return the proxied value when it reports isSupported. The Build getters read constants directly.
 */
package com.callenix.zuhaowan.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

public class DeviceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否是华为手机
     */
    public static boolean isHUAWEI() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},null, changeQuickRedirect,true,11742,new Class[]{},boolean.class);
        if (result.isSupported){
            return (boolean) result.result;
        }else {
            // Uses an exact, case-sensitive match on MANUFACTURER.
            return Build.MANUFACTURER.equals("HUAWEI");
        }

    }
    /**
     * 判断设备是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11743,new Class[]{Context.class},boolean.class);
        if (result.isSupported){
            return (boolean) result.result;
        }else {
            boolean hasNavigationBar = false;
            try {
                Resources rs = context.getResources();
                // The framework's config_showNavigationBar resource gives the first answer. The
                // system property qemu.hw.mainkeys then overrides it: "1" forces false, "0" forces
                // true, and anything else keeps the resource value.
                int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
                if (id > 0) {
                    hasNavigationBar = rs.getBoolean(id);
                }
                // SystemProperties is reached by reflection. Any failure is swallowed, which keeps
                // whatever was already decided from the resource, or false if that lookup failed
                // too.
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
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

    }
    /**
     * 获取 android 系统 版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     */

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机品牌
     */

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
    /**
     * 获取手机号码，缺少权限时返回 N/A
     */
    public static String getPhoneNum(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11744,new Class[]{Context.class},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            StringBuffer sb = new StringBuffer();
            // Returns "N/A" only when all three permissions are missing. Holding any one of them
            // goes on to getLine1Number, whose result is returned unchanged and may be null.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "N/A";
            }
            return tm.getLine1Number();
        }

    }
}
