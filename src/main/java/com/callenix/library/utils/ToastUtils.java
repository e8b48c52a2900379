/*
 * Shows a centered toast built from a custom layout. Every shortToast and longToast overload
 * funnels into showToast, which proceeds only on the main thread and only for non-empty text.
 * makeText then builds the toast from the application context held by DFProxyApplication. The last
 * toast and its message view live in static fields, and each new toast cancels the previous one.
 */
package com.callenix.library.utils;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.callenix.library.DFProxyApplication;
import com.callenix.library.R;
import com.callenix.library.widget.ToastCompat;


/**
 * Toast公共类
 */
public class ToastUtils {
    /**
     * Holds the most recently shown toast so that the next call can cancel it.
     */
    private static Toast toast;
    private static TextView msgTv;

    private static Toast makeText(String msg, int duration) {
        Context context = DFProxyApplication.getInstance().getContext();
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        // toast was cleared just above, so this branch runs on every call and inflates a fresh
        // view each time.
        if (null == toast || (null == msgTv)) {
            // On API level 25, the ToastCompat subclass is used instead of a plain Toast.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                toast = new ToastCompat(context);
            }else {
                toast = new Toast(context);
            }
            LayoutInflater inflate = LayoutInflater.from(context);
            View v = inflate.inflate(R.layout.toast_layout, null);
            msgTv = (TextView) v.findViewById(R.id.toast_msg);
            toast.setView(v);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
        }
        // The text goes into the toast_msg TextView of the freshly inflated layout.
        msgTv.setText(msg);
        return toast;
    }

    public static void shortToast(Context context, int msg) {
        String str = "";
        try {
            // Resolved against the application context, not the given one; an unknown resource id
            // leaves the string empty, which showToast then drops.
            str = DFProxyApplication.getInstance().getContext().getString(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showToast(context, str, Toast.LENGTH_SHORT);
    }

    public static void longToast(Context context, int msg) {
        String str = "";
        try {
            str = DFProxyApplication.getInstance().getContext().getString(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showToast(context, str, Toast.LENGTH_LONG);
    }

    public static void shortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void longToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String msg, int duration) {
        // Calls from other threads are logged and dropped rather than posted to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 当前不在主线程
            L.e("toast", "当前不在主线程中，无法toast：" + msg);
            return;
        }
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            try {
                makeText(msg, duration).show();
            } catch (Exception e) {
                L.e(e);
            }
        }
    }
}
