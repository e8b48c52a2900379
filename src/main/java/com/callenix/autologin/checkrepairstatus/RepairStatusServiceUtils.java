/*
 * Starts and stops a repeating alarm that launches a given service every five seconds with a given
 * action. Both methods build the same Intent with request code 0, so stop cancels the alarm set by
 * start only when it gets the same service class and action string.
 */
package com.callenix.autologin.checkrepairstatus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RepairStatusServiceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startRepairStatusService(Context context, int i, Class<?> cls, String str) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i), cls, str}, null, changeQuickRedirect, true, 41, new Class[]{Context.class, Integer.TYPE, Class.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(str);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent instead of creating another, and
        // FLAG_IMMUTABLE keeps the receiving side from filling in the intent.
        PendingIntent service = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device. The first trigger is
        // immediate and then repeats every 5000 ms, though the platform may batch or delay
        // repeating alarms. Calling start again with the same intent replaces the existing alarm
        // rather than adding a second one.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 5000L, service);
    }

    public static void stopRepairStatusService(Context context, Class<?> cls, String str) {
        if (PatchProxy.proxy(new Object[]{context, cls, str}, null, changeQuickRedirect, true, 42, new Class[]{Context.class, Class.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(str);
        // Intent matching ignores extras but compares component and action, so this rebuilds the
        // PendingIntent that start registered, and cancel removes that alarm.
        alarmManager.cancel(PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
