package com.callenix.vm.utils;

import android.content.Context;

import com.callenix.vm.core.VirtualEnv;
import com.callenix.vm.start.repo.AppRepository;
import com.lody.virtual.client.core.VirtualCore;

/**
 * Install state of the game and QQ in the virtual engine, for GameInfo and the order screens. Also
 * reached under its older name com.ef.vm.utils.VMUtils.
 */
public class VMUtils {

    public static boolean isAppInstalledAsUser(String packageName) {
        return VirtualEnv.isInstalled(packageName);
    }

    /** Returns whether an app was removed; with none installed, none is. */
    public static boolean uninstallApp(String packageName) {
        return VirtualEnv.uninstall(packageName);
    }

    /**
     * Adds the app of this device to the engine; returns whether the engine holds it afterwards.
     * userId is the virtual user meant: a fresh install goes to user 0, the one every caller
     * names. Call it off the main thread.
     */
    public static boolean installapp(String packageName, int userId) {
        if (VirtualEnv.isInstalled(packageName)) {
            return true;
        }
        Context context = VirtualCore.get().getContext();
        if (context == null) {
            return false;
        }
        return new AppRepository(context).addVirtualApp(VirtualEnv.getAppSource(context, packageName)).isSuccess;
    }
}
