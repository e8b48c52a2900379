package com.callenix.zuhaowan.rent;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

/** What the renting job tests share besides JobTestSupport. */
final class RentTestSupport {

    private RentTestSupport() {
    }

    /**
     * The Baidu statistics SDK (StatService.onEvent on these screens) does two things the test
     * device cannot serve: it binds the Huawei ID service to read the OAID (Robolectric would
     * answer with a null binder, which the SDK dereferences on the main looper), and its device-id
     * thread asks ContentResolver for persisted URI permissions (no UriGrantsManager under
     * Robolectric), which throws on that thread; Bugly's crash handler, which the app installs,
     * would then end the whole test JVM. The service is declared absent, and an exception thrown on
     * a thread of that SDK is left to the thread (as Android's default handler would print it);
     * every other one still goes to the app's handler.
     */
    static void baiduStatWithoutDeviceServices() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith("com.baidu.")) {
                    e.printStackTrace();
                    return;
                }
            }
            if (app != null) {
                app.uncaughtException(thread, e);
            }
        });
    }

    /**
     * ViewClickUtils drops a tap that comes within a second (wall clock) of the last one, which
     * may have been another test's in this JVM: the next tap waits that second out.
     */
    static void pastDoubleTapWindow() throws InterruptedException {
        Thread.sleep(1100);
    }
}
