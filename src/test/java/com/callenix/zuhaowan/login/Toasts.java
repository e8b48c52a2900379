package com.callenix.zuhaowan.login;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.callenix.zuhaowan.R;

import org.robolectric.shadows.ShadowToast;

/** The app's toasts carry their text in a custom view (ToastUtils, R.layout.toast_layout). */
final class Toasts {

    private Toasts() {
    }

    /** The text of the latest toast, or "" when none was shown. */
    static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView msg = view == null ? null : view.findViewById(R.id.toast_msg);
        return msg == null ? "" : msg.getText().toString();
    }
}
