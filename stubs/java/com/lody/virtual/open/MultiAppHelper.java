// Stand-in for the VirtualApp engine (com.lody.virtual.open.MultiAppHelper), not served by any
// registry: the engine is not rebuilt, so adding another user copy of an app fails.
package com.lody.virtual.open;

import com.lody.virtual.remote.InstalledAppInfo;

public class MultiAppHelper {
    public static int installExistedPackage(InstalledAppInfo info) {
        throw new IllegalStateException("the virtual engine is not available: cannot install "
                + (info == null ? null : info.packageName));
    }
}
