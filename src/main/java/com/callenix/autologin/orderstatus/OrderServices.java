package com.callenix.autologin.orderstatus;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.callenix.library.utils.L;

/**
 * Companion of OrderStatusService, which binds it: when this service's process dies the binding
 * breaks, and OrderStatusService then clears the game out of the virtual engine and starts and
 * binds this service again.
 */
public class OrderServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.e("状态服务", "=====OrderServices onDestroy");
    }
}
