package com.callenix.zuhaowan.ui.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.callenix.library.utils.L;

/**
 * Started by the home page when the switchers turn the Android ads on (androidAdsSwitch == 1),
 * for the Baidu mobile ads SDK. That SDK is not part of this build, so there is no ad to load:
 * the service notes the start and stops itself.
 */
public class BaiduAdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.e("BaiduAdService", "Baidu mobile ads SDK not present, nothing to load");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
