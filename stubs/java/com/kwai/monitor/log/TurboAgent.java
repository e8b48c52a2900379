// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.log.TurboAgent), not served by any
// registry: the entry points the app calls, passed on to the in-tree com.kwai.monitor.app classes
// (AppInfo, EventTracker), which do the SDK's work. Calls made before init are dropped.
package com.kwai.monitor.log;

import com.kwai.monitor.app.AppInfo;
import com.kwai.monitor.app.EventTracker;

public class TurboAgent {
    private static volatile boolean initialized;

    public static void init(TurboConfig config) {
        AppInfo.init(config);
        initialized = true;
        EventTracker.start();
    }

    public static void onAppActive() {
        if (initialized) {
            EventTracker.getInstance().onAppActive(null);
        }
    }

    public static void onRegister() {
        if (initialized) {
            EventTracker.getInstance().onRegister(null);
        }
    }

    public static void onPay(double amount) {
        if (initialized) {
            EventTracker.getInstance().onPay(amount, null);
        }
    }
}
