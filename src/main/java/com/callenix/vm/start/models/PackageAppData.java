package com.callenix.vm.start.models;

import com.lody.virtual.remote.InstalledAppInfo;

/**
 * An app the virtual engine holds (for its first user). isLoading is set while it is being added
 * and opened for the first time; isFirstOpen once that is over.
 */
public class PackageAppData implements AppData {
    public String packageName;
    public boolean isLoading;
    public boolean isFirstOpen;

    public PackageAppData(InstalledAppInfo installedAppInfo) {
        this.packageName = installedAppInfo.packageName;
    }
}
