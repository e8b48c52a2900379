package com.callenix.vm.start.repo;

import android.content.Context;

import com.callenix.vm.start.models.AppInfoLite;
import com.callenix.vm.start.models.InstallResult;
import com.lody.virtual.client.core.VirtualCore;

/**
 * Adds apps of this device to the virtual engine.
 */
public class AppRepository {
    private final Context mContext;

    public AppRepository(Context context) {
        mContext = context;
    }

    /**
     * Adds the app to the engine from the apk it is installed from on this device. Runs on a worker
     * thread. The engine this build carries (see VirtualCore) takes in no app, so an app the engine
     * does not already hold is reported as not added.
     */
    public InstallResult addVirtualApp(AppInfoLite info) {
        InstallResult result = new InstallResult(info.packageName);
        if (VirtualCore.get().getInstalledAppInfo(info.packageName, 0) != null) {
            result.isSuccess = true;
        } else if (info.path == null) {
            result.error = info.packageName + " is not installed on this device";
        } else {
            result.error = "the virtual engine is not available: cannot install " + info.packageName;
        }
        return result;
    }
}
