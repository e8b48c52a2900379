/*
 * Supports the auto-login flow in four separate ways: it opens the system developer settings
 * screen, deletes QQ data kept under this app's virtual directory, reports which configured tools
 * are installed, and builds a JSON description of the device. startDevelopmentActivity, fileDel
 * and hasGameTools each first call PatchProxy.proxy with their arguments and the shared static
 * changeQuickRedirect. When the result reports isSupported, the body is skipped, and hasGameTools
 * returns the proxied value instead. isAvilible and getDev_InfoOld skip that check. The methods
 * share no other state and can be called in any order.
 */
package com.callenix.autologin.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.zuhaowan.bean.ToolBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AutoLoginUtils {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; nothing in the class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 进入开发者选项界面
     */
    public static void startDevelopmentActivity(BaseActivity context) {
        // When the proxy reports isSupported, the empty branch runs and none of the settings
        // intents below are started.
        if (PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11607,new Class[]{BaseActivity.class},Void.TYPE).isSupported){

        }else {
            // Three intents are tried in turn, each only if the previous startActivity threw; the
            // first uses the public developer settings action.
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                context.startActivity(intent);

            } catch (Exception e) {
                try {
                    // The second attempt names the settings app's development screen component
                    // explicitly, for devices where the standard action fails.
                    ComponentName cn = new ComponentName("com.android.settings",
                            "com.android.settings.DevelopmentSettings");
                    Intent intent = new Intent();
                    intent.setComponent(cn);
                    intent.setAction("android.intent.action.View");
                    context.startActivity(intent);
                } catch (Exception e1) {

                    try {
                        // This is the third attempt, using the raw action string. If it also
                        // throws, the user only sees a toast asking them to change the setting by
                        // hand.
                        Intent intent = new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                        context.startActivity(intent);

                    } catch (Exception e2) {
                        //如果都进入不成功，则提示手动进入
                        context.showToastMsg("请在设置中，手动关闭开发者模式下-强制将活动设为可调整大小");

                    }


                }

            }
        }

    }
    /**
     * 删除虚拟环境中的QQ数据文件
     */
    public static void fileDel(Context context) {
        if (PatchProxy.proxy(new Object[]{context},null, changeQuickRedirect,true,11608,new Class[]{Context.class},Void.TYPE).isSupported){

        }else {
            // The path is derived by replacing "cache" in the cache directory path, e.g.
            // /data/user/0/pkg/cache becomes
            // /data/user/0/pkg/virtual/data/user/0/com.tencent.mobileqq. replace rewrites every
            // occurrence, including any inside the package name.
            String dir = context.getCacheDir().getAbsolutePath().replace("cache", "virtual/data/user/0/com.tencent.mobileqq");
            com.callenix.library.utils.FileUtils.deleteFiles(new File(dir));
        }

    }
    /**
     * 判断是否有游戏辅助工具
     */
    public static String hasGameTools(Context context, List<ToolBean> tooolDatas) {
        // Returns the ids of the tools whose toolBao package is installed, as a bracketed comma
        // list, or an empty string when none match.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, tooolDatas},null, changeQuickRedirect,true,11609,new Class[]{Context.class, List.class},String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            PackageManager packageManager = context.getPackageManager();
            // 获取系统中安装的所有软件信息
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            String packages = "";
            List<String> app = new ArrayList<>();
            // A null package list leaves app empty, so no tool matches.
            if (installedPackages != null) {
                for (int i = 0; i < installedPackages.size(); i++) {
                    // 获取到的所有应用安装包名
                    app.add(installedPackages.get(i).packageName);
                }
            }
            // Each match appends its id plus a comma, so a tool listed twice is added twice; a
            // null tooolDatas throws NullPointerException here.
            for (ToolBean tool : tooolDatas) {
                if (app.contains(tool.toolBao)) {
                    packages += tool.id + ",";
                }
            }
            // Trims the single trailing comma and then wraps the list: ids 3 and 7 give "3,7,"
            // then "3,7" then "[3,7]".
            if (packages.endsWith(",")) {
                packages = packages.substring(0, packages.length() - 1);
            }
            // Brackets are added only when something matched, so no match returns "" rather than
            // "[]".
            if (packages.length() > 0) {
                packages = "[" + packages + "]";
            }
            return packages;
        }

    }

    /**
     * 判断应用是否已安装在手机上
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Delegates entirely to the library AppUtils, with no proxy check.
        return AppUtils.isAvilible(context, packageName);
    }

    /**
     * 本机设备信息（快速上号发布时随账号上传），JSON：品牌、型号、系统版本、ANDROID_ID 与屏幕尺寸
     */
    public static String getDev_InfoOld(Context context) {
        // Fields are added one by one. If put throws JSONException part way, the stack trace is
        // printed and whatever was built so far is still returned.
        JSONObject dev = new JSONObject();
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            dev.put("brand", Build.BRAND);
            dev.put("manufacturer", Build.MANUFACTURER);
            dev.put("model", Build.MODEL);
            dev.put("device", Build.DEVICE);
            dev.put("product", Build.PRODUCT);
            dev.put("board", Build.BOARD);
            dev.put("hardware", Build.HARDWARE);
            dev.put("fingerprint", Build.FINGERPRINT);
            dev.put("release", Build.VERSION.RELEASE);
            dev.put("sdk", Build.VERSION.SDK_INT);
            // ANDROID_ID comes from the library DeviceUtils, not from
            // CollectDeviceUtilsOldq.get_android_id.
            dev.put("android_id", DeviceUtils.getAndroidId(context));
            // Width and height are the current display metrics in pixels, so they follow the
            // orientation at the time of the call.
            dev.put("width", metrics.widthPixels);
            dev.put("height", metrics.heightPixels);
            dev.put("density", metrics.densityDpi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dev.toString();
    }
}
