package com.callenix.vm.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.callenix.vm.start.models.AppInfoLite;
import com.lody.virtual.client.core.VirtualCore;

/**
 * What the order screens ask of the virtual engine: which apps it holds, removing, stopping and
 * clearing them, and where an app to add comes from. Every answer is the engine's: the engine this
 * build carries (see VirtualCore) holds no app, so nothing is installed, running, removed or
 * cleared; acting on an app it held would need engine calls it does not offer.
 */
public class VirtualEnv {

    public static boolean isInstalled(String packageName) {
        return packageName != null && VirtualCore.get().getInstalledAppInfo(packageName, 0) != null;
    }

    /**
     * Removes the app from the engine; false when the engine does not hold it.
     */
    public static boolean uninstall(String packageName) {
        if (!isInstalled(packageName)) {
            return false;
        }
        throw engineUnavailable("uninstall", packageName);
    }

    /**
     * Stops every app running in the engine. The engine holds none, so none runs and there is
     * nothing to stop.
     */
    public static void stopAll() {
    }

    /**
     * Wipes the app's data in the engine; false when the engine does not hold it.
     */
    public static boolean clearApp(String packageName) {
        if (!isInstalled(packageName)) {
            return false;
        }
        throw engineUnavailable("clear", packageName);
    }

    /**
     * Whether the app runs in the engine; an app the engine does not hold does not.
     */
    public static boolean isAppRunning(String packageName) {
        if (!isInstalled(packageName)) {
            return false;
        }
        throw engineUnavailable("query", packageName);
    }

    /**
     * The app as installed on this device, to add to the engine; its path is null when this device
     * does not have it.
     */
    public static AppInfoLite getAppSource(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return new AppInfoLite(packageName, info.publicSourceDir, info.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfoLite(packageName, null, packageName);
        }
    }

    private static IllegalStateException engineUnavailable(String action, String packageName) {
        return new IllegalStateException("the virtual engine is not available: cannot " + action + " " + packageName);
    }
}
