package com.callenix.zuhaowan.utils;

import android.content.Context;

/**
 * Emulator checks of the splash screen, done by EmulatorDetector.
 */
public class VirtualUtils {

    /** True when at least two emulator probes hit (never in a debug build). */
    public static boolean isVirtual(Context context) {
        return EmulatorDetector.isSuspiciousEnv(context);
    }

    /** Which probes hit, one digit each: bluetooth, light sensor, build props, CPU. */
    public static String isVirtualInfo(Context context) {
        return EmulatorDetector.getDetectionFlags(context);
    }

    /** True when the app runs inside a virtual space (a multi-open container). */
    public static boolean checkVirtual(Context context) {
        return EmulatorDetector.isRunningInVirtualApp(context);
    }
}
