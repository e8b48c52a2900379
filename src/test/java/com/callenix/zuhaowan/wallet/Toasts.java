package com.callenix.zuhaowan.wallet;

import android.widget.TextView;
import android.widget.Toast;

import com.callenix.zuhaowan.R;

import org.robolectric.shadows.ShadowToast;

/** The app's toasts carry their own view (ToastUtils): the text of the latest one, or null. */
public final class Toasts {

    private Toasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView msg = toast.getView().findViewById(R.id.toast_msg);
        return msg == null ? null : msg.getText().toString();
    }
}
