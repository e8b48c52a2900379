/*
 * Detects whether the device screen has a notch by probing vendor-specific hooks, and derives
 * values from the answer. The reflective and feature checks catch and log their failures, so they
 * return false or a zero array instead of throwing. isNotch ORs three of these checks, and
 * getNotchParameter turns them into a scale factor. Nothing is cached, so every call repeats the
 * reflection. getStatusBarHeight stands apart and reads the platform dimension resource.
 */
package com.callenix.library.utils;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * @desc: 刘海屏工具
 * @usage: 1. 判断是否刘海屏:isNotch,
 * 2. 获取缩放系数：getNotchParameter
 */

public class NotchUtils {
    //表示vivo是否有刘海的flag
    public static final int VIVO_NOTCH = 0x00000020;
    //表示vivo是否有圆角的flag
    public static final int VIVO_FILLET = 0x00000008;

    /**
     * 判断华为手机是否刘海屏
     *
     * @param context
     * @return
     */
    public static boolean hasNotchAtHuawei(Context context) {
        // Stays false unless the reflective call succeeds and returns true, so a missing class or
        // method reads as no notch.
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Loaded through the caller's class loader; on devices without this system class, the
            // ClassNotFoundException is caught below.
            Class<?> ENMClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = ENMClass.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method, so the Class object passed as
            // receiver is ignored. A non-boolean result would throw ClassCastException, which the
            // generic handler catches.
            ret = (boolean) get.invoke(ENMClass);
        } catch (ClassNotFoundException e) {
            L.e("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            L.e("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            L.e("Notch", "hasNotchAtHuawei Exception");
        } finally {
            // Returning from finally yields ret after any caught exception, and would also discard
            // any exception not caught above.
            return ret;
        }

    }

    /**
     * 获取华为手机的刘海尺寸
     *
     * @param context
     * @return
     */
    public static int[] getNotchSizeAtHuawei(Context context) {
        // Callers get this {0, 0} default whenever loading or invoking fails.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> ENMClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = ENMClass.getMethod("getNotchSize");
            // The array is whatever the system's getNotchSize returns, and it replaces the default
            // only on success.
            ret = (int[]) get.invoke(ENMClass);
        } catch (ClassNotFoundException e) {
            L.e("Notch", "getNotchSizeAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            L.e("Notch", "getNotchSizeAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            L.e("Notch", "getNotchSizeAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * vivo 判断是否有刘海屏幕
     *
     * @param context
     * @return
     */
    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        // This model is reported as having no notch before any reflection runs, whatever the
        // feature flag would say.
        if (Build.MODEL.equalsIgnoreCase("V1911A")) { //该机型视为无刘海
            return false;
        }
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> ENMClass = cl.loadClass("android.util.FtFeature");
            // isFeatureSupport takes an int feature flag, and VIVO_NOTCH is passed as that flag in
            // the static invocation below.
            Method get = ENMClass.getMethod("isFeatureSupport", int.class);
            // VIVO_FILLET is never queried here.
            ret = (boolean) get.invoke(ENMClass, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            L.e("Notch", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            L.e("Notch", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            L.e("Notch", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }

    /**
     * 判断OPPO手机是否有刘海屏幕
     *
     * @param context
     * @return
     */
    public static boolean hasNotchAtOPPO(Context context) {
        boolean ret = false;
        try {
            // Asks the package manager for this feature string; a device that does not declare it
            // gives false.
            ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            L.e("Notch", "hasNotchAtOPPO Exception");
        } finally {
            return ret;
        }
    }

    /**
     * 判断小米手机是否有刘海，始终返回false
     *
     * @return :
     */
    public static boolean hasNotchAtMIUI() {
        return false;
    }

    /**
     * 判断是否是刘海屏
     *
     * @param context
     * @return
     */
    public static boolean isNotch(Context context) {
        // Short-circuits, so a later check runs only when the earlier ones return false.
        return hasNotchAtHuawei(context) || hasNotchAtVivo(context) || hasNotchAtOPPO(context);
    }

    /**
     * 获取缩放系数
     *
     * @param context
     * @return
     */
    public static float getNotchParameter(Context context) {
        // The factor stays 1.0 when no check reports a notch.
        float parameter = 1.0f;
        // Checked first, so a device passing this check gets 1.2 even if the other checks would
        // also pass; otherwise either of the other two checks gives 1.3.
        if (NotchUtils.hasNotchAtHuawei(context)) {
            parameter = 1.2f;
        } else if (NotchUtils.hasNotchAtOPPO(context) || NotchUtils.hasNotchAtVivo(context)) {
            parameter = 1.3f;
        }
        return parameter;
    }


    /**
     * 获取状态栏高度
     *
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the height falls back to 0
        // instead of throwing.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


}
