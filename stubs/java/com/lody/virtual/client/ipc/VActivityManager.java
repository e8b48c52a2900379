// Stand-in for the VirtualApp engine (com.lody.virtual.client.ipc.VActivityManager), not served by
// any registry: the engine is not rebuilt and holds no app, so a launch reports failure.
package com.lody.virtual.client.ipc;

public class VActivityManager {
    private static final VActivityManager INSTANCE = new VActivityManager();

    private VActivityManager() {
    }

    public static VActivityManager get() {
        return INSTANCE;
    }

    public boolean launchApp(int userId, String packageName) {
        return false;
    }
}
