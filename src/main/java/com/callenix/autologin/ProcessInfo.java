package com.callenix.autologin;

import android.graphics.drawable.Drawable;

/**
 * One running process, as WzCheckUtils.getRunningProcesses reads it: the process name stands for
 * the package name; memory is its private dirty memory in bytes.
 */
public class ProcessInfo {
    public String packageName;
    public String name;
    public Drawable icon;
    public long memory;
    public boolean isUser;
}
