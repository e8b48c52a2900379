package com.callenix.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用信息与安装
 */
public class AppUtils {

    /**
     * Whether the package is installed on this device.
     */
    public static boolean isInstall(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same check as isInstall.
     */
    public static boolean isAvilible(Context context, String packageName) {
        return isInstall(context, packageName);
    }

    /**
     * versionCode of this app, 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * versionName of this app, "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }

    /**
     * Installs the apk at apkFilePath, shared through this app's "&lt;package&gt;.provider".
     */
    public static void installApk(Activity activity, String apkFilePath) {
        install(activity, activity.getPackageName() + ".provider", new File(apkFilePath));
    }

    /**
     * Opens the system installer for file. From Android 7 the file is handed over as a content
     * uri of the FileProvider with the given authority.
     */
    public static void install(Context context, String authority, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
