/*
 * Schedules and cancels a repeating alarm that starts a given service class with a given action.
 * The stop method rebuilds an identical PendingIntent so AlarmManager can match it and remove the
 * alarm that start registered.
 */
package com.callenix.autologin.orderstatus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class OrderStatusServiceUtils {

    /**
     * 开启服务
     */
    public static void startOrderStatusServiceService(Context context,int MinuteS, Class<?> services, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, services);
        intent.setAction(action);
        // Request code 0, the same component and the same action let the stop method build a
        // matching PendingIntent; FLAG_UPDATE_CURRENT reuses any existing one instead of adding a
        // second.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // ELAPSED_REALTIME does not wake the device, the first run fires immediately, and the
        // interval is minutes in milliseconds, e.g. MinuteS 5 gives 300000.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                MinuteS * 1000*60, pendingIntent);
    }

    /**
     * 停止服务
     */
    public static void stopOrderStatusServiceService(Context context, Class<?> services, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, services);
        intent.setAction(action);
        // Cancel only finds the alarm if the component, action and request code match those used
        // when starting.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.cancel(pendingIntent);
    }

}
