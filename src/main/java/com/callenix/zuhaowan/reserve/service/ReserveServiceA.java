/*
 * Service with no work of its own, carrying only an ACTION string constant and the patch hook
 * field.
 */
package com.callenix.zuhaowan.reserve.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

public class ReserveServiceA extends Service {
    public static final String ACTION = ".reserve.service.ReserveServiceA";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind tells the system this service offers no binding interface.
        return null;
    }
}
