package com.callenix.autologin;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.callenix.vm.core.VirtualEnv;
import com.lody.virtual.client.core.VirtualCore;

import java.util.List;

/**
 * The games (and QQ) the order screens put into the virtual engine.
 */
public class FactoryGameInfo {

    /**
     * Removes from the virtual engine every app of this device it holds, so that no game of an
     * earlier order stays in it. Apps enter the engine only from this device's installed apps.
     */
    public static void unInstallAll() {
        Context context = VirtualCore.get().getContext();
        if (context == null) {
            return;
        }
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (VirtualEnv.isInstalled(info.packageName)) {
                VirtualEnv.uninstall(info.packageName);
            }
        }
    }
}
