package com.callenix.vm.start.models;

/**
 * Outcome of adding an app to the virtual engine; error says why when isSuccess is false.
 */
public class InstallResult {
    public boolean isSuccess;
    public String packageName;
    public String error;

    public InstallResult(String packageName) {
        this.packageName = packageName;
    }
}
