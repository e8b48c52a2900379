package com.callenix.zuhaowan.social;

import android.widget.TextView;
import android.widget.Toast;

import com.callenix.zuhaowan.R;

import org.robolectric.shadows.ShadowToast;

/** The app's toasts (library ToastUtils) carry their text in a custom view, toast_msg. */
final class Toasts {

    private Toasts() {
    }

    static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_msg) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
