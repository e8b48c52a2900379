package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Names the known PC emulators whose files or helper apps are present on the device, joined by
 * ","; an empty text when none is found.
 */
public class CheckSimulator {

    private static final String[][] SIMULATORS = {
            // name, marker files ..., then "pkg:" helper apps
            {"雷电", "/system/bin/ldinit", "/system/bin/ldmountsf", "/system/lib/libldutils.so", "pkg:com.android.flysilkworm"},
            {"夜神", "/system/bin/nox-prop", "/system/bin/noxd", "/system/lib/libnoxspeedup.so", "pkg:com.bignox.app"},
            {"逍遥", "/system/bin/microvirtd", "/system/bin/microvirt-prop", "pkg:com.microvirt.market"},
            {"MuMu", "/system/bin/nemuVM-prop", "/system/lib/libnemuVMprop.so", "pkg:com.mumu.launcher"},
            {"蓝叠", "/system/bin/bstshutdown", "/data/.bluestacks.prop", "pkg:com.bluestacks.home"},
            {"天天", "/system/bin/ttVM-prop", "/system/bin/ttVM_x86"},
            {"海马", "/system/bin/droid4x-prop", "/system/bin/droid4x"},
    };

    public static String getSimulatorInfo(Context context) {
        StringBuilder found = new StringBuilder();
        PackageManager pm = context.getPackageManager();
        for (String[] simulator : SIMULATORS) {
            for (int i = 1; i < simulator.length; i++) {
                if (present(pm, simulator[i])) {
                    if (found.length() > 0) {
                        found.append(',');
                    }
                    found.append(simulator[0]);
                    break;
                }
            }
        }
        return found.toString();
    }

    private static boolean present(PackageManager pm, String marker) {
        if (marker.startsWith("pkg:")) {
            try {
                pm.getPackageInfo(marker.substring(4), 0);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return new File(marker).exists();
    }
}
