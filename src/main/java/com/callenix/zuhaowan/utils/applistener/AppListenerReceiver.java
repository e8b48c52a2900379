package com.callenix.zuhaowan.utils.applistener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.callenix.zuhaowan.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches app installs while an order is being played: init registers it (once) for installed and
 * replaced packages, and each such event, like the order screens themselves, takes a new list of
 * the user-installed apps ("label:package").
 */
public class AppListenerReceiver extends BroadcastReceiver {

    private static AppListenerReceiver receiver;
    private static volatile List<String> appNamesPackages = new ArrayList<>();

    public static synchronized void init() {
        if (receiver != null) {
            return;
        }
        receiver = new AppListenerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        App._context.registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAllAppNamesPackages();
            }
        }).start();
    }

    /** The user-installed apps now on the device, also kept as the last list taken. */
    public static List<String> getAllAppNamesPackages() {
        List<String> apps = new ArrayList<>();
        PackageManager pm = App._context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            apps.add(pm.getApplicationLabel(info) + ":" + info.packageName);
        }
        appNamesPackages = apps;
        return apps;
    }
}
