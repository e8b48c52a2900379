package com.callenix.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.callenix.library.utils.L;

import java.lang.reflect.Field;

/**
 * Toast for Android 7.1 (API 25), where showing a toast whose window token is already gone throws
 * WindowManager.BadTokenException on the main thread and ends the app. The toast's internal
 * handler is wrapped so that this exception is logged instead.
 */
public class ToastCompat extends Toast {

    public ToastCompat(Context context) {
        super(context);
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(this);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(handler));
        } catch (Exception e) {
            // Other versions lay Toast out differently; the toast then stays as it is.
            L.e(e);
        }
    }

    private static class SafeHandler extends Handler {
        private final Handler impl;

        SafeHandler(Handler impl) {
            super(impl.getLooper());
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                impl.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                L.e(e);
            }
        }
    }
}
