// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Posts the runnable to the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
