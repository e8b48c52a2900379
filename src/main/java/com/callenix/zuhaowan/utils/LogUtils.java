package com.callenix.zuhaowan.utils;

/**
 * The app's log calls, passed on to com.callenix.library.utils.LogUtils (which prints only in a
 * debug build). Any value is logged as its text.
 */
public class LogUtils {

    public static void i(String tag, Object msg) {
        com.callenix.library.utils.LogUtils.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        com.callenix.library.utils.LogUtils.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        com.callenix.library.utils.LogUtils.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        com.callenix.library.utils.LogUtils.e(tag, msg);
        com.callenix.library.utils.LogUtils.e(tr);
    }
}
