package com.callenix.zuhaowan;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.callenix.zuhaowan.bean.PushBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.poll.presenter.PushPresenter;
import com.callenix.zuhaowan.utils.poll.view.PushView;

import java.util.List;

/**
 * Holder of the app's polling service (action "com.callenix.zuhaowan.Service.PollingService").
 */
public class Service {

    /**
     * Run again and again by the alarm manager (PollingUtils): asks the server for the user's
     * pending messages (Api.POST_PUSH_MSG) and shows each one as a notification that opens the app.
     */
    public static class PollingService extends android.app.Service implements PushView {
        private static final String CHANNEL_ID = "polling";
        private PushPresenter presenter;

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            if (!TextUtils.isEmpty(token)) {
                if (presenter == null) {
                    presenter = new PushPresenter(this);
                }
                presenter.doPushMsg(Api.POST_PUSH_MSG + token);
            }
            return START_NOT_STICKY;
        }

        @Override
        public void showNotificationList(List<PushBean> list) {
            if (list == null || list.isEmpty()) {
                return;
            }
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
            PendingIntent pending = open == null ? null
                    : PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            for (PushBean bean : list) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(getApplicationInfo().icon)
                        .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                        .setContentText(bean.getText())
                        .setAutoCancel(true);
                if (pending != null) {
                    builder.setContentIntent(pending);
                }
                manager.notify(bean.getId(), builder.build());
            }
        }
    }
}
