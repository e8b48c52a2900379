/*
 * Installs a previously downloaded APK from the app's external files directory, but only when the
 * file's MD5 matches the hash stored in preferences. The file name is the MD5 of the download URL,
 * so the same URL always maps to the same file.
 */
package com.callenix.zuhaowan.utils;

import android.text.TextUtils;

import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.MD5Utils;
import com.callenix.zuhaowan.App;

import java.io.File;

public class ApkInstaller {

    public static boolean installCachedApk(String url){
        if (!TextUtils.isEmpty(url)) {
            //已下载，则安装
            File file = App._context.getExternalFilesDir(null);
            String filename = null;
            filename = MD5Utils.encode(url);
            if (null != filename) {
                File apkFile = new File(file, filename);
                if (apkFile != null && apkFile.exists()) {
                    // An empty stored hash means no verified download was recorded, so false is
                    // returned even when the file exists.
                    String apk_md5 = (String) SpUtil.getPrivateValue(
                            "spnameapp", "apk_file_md5", "");
                    if (!TextUtils.isEmpty(apk_md5)
                            && apk_md5.equals(MD5Utils.encode(apkFile))) {
                        installApk(apkFile);
                        //开始安装
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private static void installApk(File file) {
        // The FileProvider authority is the package name plus ".provider", e.g. "com.example"
        // becomes "com.example.provider".
        String authorities =App._context.getPackageName();
        AppUtils.install(App._context,authorities+".provider",file);
    }
}
