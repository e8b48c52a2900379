/*
 * Opens the system developer-options screen, deletes one package's data directory inside a virtual
 * space, and reports which known tools are installed.
 */
package com.callenix.zuhaowan.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.FileUtils;
import com.callenix.zuhaowan.bean.ToolBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DevSettingsHelper {

    /**
     * Tries three intents in turn, moving to the next only when the previous startActivity threw,
     * for example because no activity handles the intent. If all three fail, a toast asks the user
     * to change the setting manually.
     */
    public static void openDevSettings(BaseActivity context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } catch (Exception e) {
            try {
                ComponentName cn = new ComponentName("com.android.settings","com.android.settings.DevelopmentSettings");

                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.setAction("android.intent.action.View");
                context.startActivity(intent);
            } catch (Exception ee) {
                try {
                    context.startActivity(new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception eee) {
                    context.showToastMsg("请在设置中，手动关闭开发者模式下-强制将活动设为可调整大小");
                }
            }
        }
    }

    public static void deleteVirtualCache(Context context){
        // 删除虚拟空间中 com.tencent.mobileqq 的数据目录
       String p = context.getCacheDir().getAbsolutePath().replace("cache", "virtual/data/user/0/com.tencent.mobileqq");
       FileUtils.deleteFiles(new File(p));
    }


    /**
     * 获取扫描到的的工具
     */
    public static String getInstalledToolIds(Context context, List<ToolBean> tools){
        List<PackageInfo> pkgInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> pkgNames = new ArrayList<>();
        if (pkgInfos != null) {
            for (int i = 0; i < pkgInfos.size(); i++) {
                pkgNames.add(pkgInfos.get(i).packageName);
            }
        }

        // Collects the ids of tools whose toolBao is among the installed package names. Ids 3 and
        // 7 give "3,7,", which is trimmed and wrapped to "[3,7]". When nothing matches, the result
        // is an empty string rather than "[]".
        String id = "";
        for (ToolBean b : tools) {
            if (pkgNames.contains(b.toolBao)) {
                id += b.id + ",";
            }
        }
        //上报的工具ID
        if (id.endsWith(",")) {
            id = id.substring(0, id.length() - 1);
        }
        if (id.length() > 0) {
            id = "[" + id + "]";
        }
        return id;
    }
}
