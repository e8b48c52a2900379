package com.callenix.vm.start.repo;

import com.callenix.vm.start.models.PackageAppData;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * One PackageAppData per app the virtual engine holds, so that every screen sees the same flags.
 */
public class PackageAppDataStorage {
    private static final PackageAppDataStorage STORAGE = new PackageAppDataStorage();
    private final Map<String, PackageAppData> packageDataMap = new HashMap<>();

    public static PackageAppDataStorage get() {
        return STORAGE;
    }

    /**
     * The data of the app, or null when the engine does not hold it.
     */
    public PackageAppData acquire(String packageName) {
        synchronized (packageDataMap) {
            InstalledAppInfo installedAppInfo = VirtualCore.get().getInstalledAppInfo(packageName, 0);
            if (installedAppInfo == null) {
                packageDataMap.remove(packageName);
                return null;
            }
            PackageAppData data = packageDataMap.get(packageName);
            if (data == null) {
                data = new PackageAppData(installedAppInfo);
                packageDataMap.put(packageName, data);
            }
            return data;
        }
    }
}
