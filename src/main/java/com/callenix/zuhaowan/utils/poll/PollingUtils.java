package com.callenix.zuhaowan.utils.poll;

import android.content.Context;

import com.callenix.zuhaowan.service.AlarmHelper;

/**
 * Starts and stops a service run again and again by the alarm manager (see AlarmHelper).
 */
public class PollingUtils {

    public static void startPollingService(Context context, int minutes, Class<?> cls, String action) {
        AlarmHelper.startAlarm(context, minutes, cls, action);
    }

    public static void stopPollingService(Context context, Class<?> cls, String action) {
        AlarmHelper.cancelAlarm(context, cls, action);
    }
}
