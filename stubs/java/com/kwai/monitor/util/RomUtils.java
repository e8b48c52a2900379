// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.util.RomUtils), not served by any
// registry: the vendor ROM's name and version, read from the system properties each vendor sets;
// other devices give the manufacturer and the build's incremental version.
package com.kwai.monitor.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtils {
    /** ROM name and the system property holding its version, checked in this order. */
    private static final String[][] ROMS = {
            {"MIUI", "ro.miui.ui.version.name"},
            {"EMUI", "ro.build.version.emui"},
            {"OPPO", "ro.build.version.opporom"},
            {"VIVO", "ro.vivo.os.version"},
            {"SMARTISAN", "ro.smartisan.version"},
    };

    private static String name;
    private static String version;

    public static synchronized String getName() {
        detect();
        return name;
    }

    public static synchronized String getVersion() {
        detect();
        return version;
    }

    private static void detect() {
        if (name != null) {
            return;
        }
        for (String[] rom : ROMS) {
            String value = getProp(rom[1]);
            if (!TextUtils.isEmpty(value)) {
                name = rom[0];
                version = value;
                return;
            }
        }
        String display = Build.DISPLAY;
        if (display != null && display.toUpperCase().contains("FLYME")) {
            name = "FLYME";
            version = display;
            return;
        }
        name = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
        version = Build.VERSION.INCREMENTAL;
    }

    private static String getProp(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
