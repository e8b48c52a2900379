package com.callenix.zuhaowan.utils.applistener;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Work runs on the IntentService worker thread, one intent at a time.
 */
public class MyIntentService extends IntentService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyIntentService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 12971, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the startIntentService action starts the app scan; any other action is ignored.
        if ("com.callenix.startIntentService".equals(intent.getAction())) {
            AppListenerReceiver.getAllAppNamesPackages();
        }
    }
}
