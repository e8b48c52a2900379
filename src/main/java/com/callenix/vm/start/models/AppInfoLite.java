package com.callenix.vm.start.models;

/**
 * Where an app to add to the virtual engine comes from: its package and the apk it is installed
 * from on this device (path is null when the device does not have the app).
 */
public class AppInfoLite {
    public String packageName;
    public String path;
    public CharSequence label;

    public AppInfoLite(String packageName, String path, CharSequence label) {
        this.packageName = packageName;
        this.path = path;
        this.label = label;
    }
}
