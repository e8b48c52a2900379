// Stand-in for ByteDance AppLog (com.ss.android.common.applog.c), not served by any registry: the
// obfuscated page hooks the app calls from MainActivity, a = resume and b = pause of TeaAgent.
package com.ss.android.common.applog;

import android.content.Context;

public class c {
    public static void a(Context context) {
        TeaAgent.onResume(context);
    }

    public static void b(Context context) {
        TeaAgent.onPause(context);
    }
}
