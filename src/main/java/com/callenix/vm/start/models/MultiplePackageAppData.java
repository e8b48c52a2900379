package com.callenix.vm.start.models;

/**
 * A further user's copy of an app the virtual engine holds: the app's data plus the user id the
 * copy was added for.
 */
public class MultiplePackageAppData implements AppData {
    public PackageAppData appData;
    public int userId;
    public String packageName;
    public boolean isLoading;
    public boolean isFirstOpen;

    public MultiplePackageAppData(PackageAppData appData, int userId) {
        this.appData = appData;
        this.userId = userId;
        this.packageName = appData.packageName;
    }
}
