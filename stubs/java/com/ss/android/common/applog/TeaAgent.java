// Stand-in for ByteDance AppLog / TeaAgent (com.ss.android.common.applog.TeaAgent), not served by
// any registry: only the members the app calls. The AppLog server cannot be reached from this host,
// so init and the page/event calls succeed and send nothing; with debug on they are logged.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent {
    private static final String TAG = "TeaAgent";

    private static TeaConfig config;
    private static boolean debug;

    public static void init(TeaConfig teaConfig) {
        config = teaConfig;
        log("init " + (teaConfig == null ? null : teaConfig.appName + "/" + teaConfig.channel + "/" + teaConfig.aid));
    }

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void onResume(Context context) {
        log("onResume " + (context == null ? null : context.getClass().getName()));
    }

    public static void onPause(Context context) {
        log("onPause " + (context == null ? null : context.getClass().getName()));
    }

    static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
