// Stand-in for the VirtualApp engine (com.lody.virtual.client.core.SettingConfig), not served by
// any registry: the host settings the app's anonymous subclass in App overrides. The engine is not
// rebuilt here (see VirtualCore), so these are only held.
package com.lody.virtual.client.core;

import android.content.Intent;

public abstract class SettingConfig {

    public enum AppLibConfig {
        UseRealLib,
        UseOwnLib
    }

    public abstract String getHostPackageName();

    public abstract String get64bitEnginePackageName();

    public boolean isHostIntent(Intent intent) {
        return false;
    }

    public AppLibConfig getAppLibConfig(String packageName) {
        return AppLibConfig.UseRealLib;
    }

    public boolean isAllowCreateShortcut() {
        return true;
    }

    public boolean isUseRealDataDir(String packageName) {
        return false;
    }

    public boolean isEnableIORedirect() {
        return true;
    }

    public Intent onHandleLauncherIntent(Intent originIntent) {
        return null;
    }
}
