// Stand-in for com.ef.vm.utils.VMUtils (a private helper over the VirtualApp engine), not served by
// any registry: the engine is not rebuilt and holds no app, so nothing is installed and there is
// nothing to uninstall.
package com.ef.vm.utils;

import com.lody.virtual.client.core.VirtualCore;

public class VMUtils {
    public static boolean isAppInstalledAsUser(String packageName) {
        return VirtualCore.get().getInstalledAppInfo(packageName, 0) != null;
    }

    /** Returns whether an app was removed; with none installed, none is. */
    public static boolean uninstallApp(String packageName) {
        return false;
    }
}
