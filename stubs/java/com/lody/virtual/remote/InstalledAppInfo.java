// Stand-in for the VirtualApp engine (com.lody.virtual.remote.InstalledAppInfo), not served by any
// registry: an app installed in the engine. The engine holds none here, so none is ever made.
package com.lody.virtual.remote;

public class InstalledAppInfo {
    public final String packageName;

    public InstalledAppInfo(String packageName) {
        this.packageName = packageName;
    }
}
