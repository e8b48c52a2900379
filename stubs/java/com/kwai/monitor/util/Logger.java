// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.util.Logger), not served by any
// registry: logcat output for the in-tree com.kwai classes. debug lines only when debugEnabled.
package com.kwai.monitor.util;

import android.util.Log;

public class Logger {
    private static final String PREFIX = "KwaiMonitor-";

    public static boolean debugEnabled = false;

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }
}
