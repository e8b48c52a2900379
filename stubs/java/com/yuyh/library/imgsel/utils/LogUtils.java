// Stand-in for ImageSelector (com.yuyh.library.imgsel), not served by any registry: only the
// members the app calls.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "ImgSel";

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
