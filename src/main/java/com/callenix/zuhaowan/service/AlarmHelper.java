/*
 * Schedules and cancels a repeating alarm that starts the service class cls with action act.
 * startAlarm and cancelAlarm build the same PendingIntent (same class, action and request code 0),
 * so a cancel matches the alarm set earlier; the polling methods delegate to them.
 */
package com.callenix.zuhaowan.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmHelper {

	public static void startAlarm(Context context, int timeMinute,Class<?> cls, String act){
		AlarmManager manager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
		Intent intent = new Intent(context, cls);
		intent.setAction(act);
		// Request code 0 and the class/action pair identify this alarm; a later call with the same
		// pair replaces it.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
		// Minutes to milliseconds, e.g. 5 gives 300000; timeMinute must stay below 35792 for the
		// product to fit in an int.
		int time = 1000*60*timeMinute;
		// First run fires immediately; ELAPSED_REALTIME does not wake a sleeping device.
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), time, pendingIntent);
	}

	public static void cancelAlarm(Context context, Class<?> cls,String act){
		AlarmManager manager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
		Intent intent = new Intent(context, cls);
		intent.setAction(act);
		// Must match the intent built in startAlarm or cancel finds nothing to remove.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT );
		manager.cancel(pendingIntent);
	}

	/** Runs the service cls with action act now and then every timeMinute minutes. */
	public static void startPollingService(Context context, int timeMinute, Class<?> cls, String act) {
		startAlarm(context, timeMinute, cls, act);
	}

	/** Cancels what startPollingService set up. */
	public static void stopPollingService(Context context, Class<?> cls, String act) {
		cancelAlarm(context, cls, act);
	}

}
