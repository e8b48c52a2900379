package com.callenix.zuhaowan.utils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.callenix.library.utils.AppUtils;
import com.callenix.zuhaowan.utils.downApp.ApkDownloadUtils;
import com.callenix.zuhaowan.utils.progressmanager.ProgressInfo;

import java.io.File;

/**
 * Downloads the new app version given by the "url" extra into the app's external files folder
 * and starts its installation when the download is complete; stops itself either way.
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        File dir = getExternalFilesDir(null);
        if (TextUtils.isEmpty(url) || dir == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = "update.apk";
        }
        final File apk = new File(dir, name);
        ApkDownloadUtils.getInstance().download(url, dir.getAbsolutePath(), name, new ApkDownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloading(ProgressInfo progressInfo) {
            }

            @Override
            public void onDownloadSuccess() {
                AppUtils.install(DownloadService.this, getPackageName() + ".provider", apk);
                stopSelf(startId);
            }

            @Override
            public void onDownloadFailed() {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}
