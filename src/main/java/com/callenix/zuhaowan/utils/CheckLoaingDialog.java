/*
 * Provides a modal loading dialog behind the ILoading interface. The constructor inflates
 * checkdialog_loading into a centered, wrap-content window that dims what is behind it and cannot
 * be cancelled. showLoading, dismissLoading and isLoading map straight onto show, dismiss and
 * isShowing, and message shows or hides the text line. A back press still closes the dialog while
 * it is showing.
 */
package com.callenix.zuhaowan.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckLoaingDialog extends Dialog implements ILoading {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LottieAnimationView loading;
    private TextView message;

    public CheckLoaingDialog(@NonNull Context context) {
        // Falls back to the loading_dialog style when no theme is given.
        this(context, R.style.loading_dialog);
    }

    public CheckLoaingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Runs during construction, so the views exist before any ILoading call.
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 12347, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 12347, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        View view = View.inflate(context, R.layout.checkdialog_loading, null);
        loading = view.findViewById(R.id.image_loading);
        message = view.findViewById(R.id.tv_loading);
        this.setContentView(view);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.3f;
        // getAttributes returns the window's parameter object, and setAttributes is what applies
        // the width, height and 0.3 dim set above.
        getWindow().setAttributes(attributes);
        // With cancelable off, back presses and outside touches do not cancel the dialog on their
        // own; onBackPressed below closes it explicitly instead.
        setCancelable(false);
    }

    @Override
    public void message(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 12348, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 12348, new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // Only null hides the text; an empty string keeps the line visible but blank.
        if (text == null) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(text);
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12349, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12349, new Class[0], Void.TYPE);
            return;
        }
        show();
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12350, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12350, new Class[0], Void.TYPE);
            return;
        }
        dismiss();
    }

    @Override
    public boolean isLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12351, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12351, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isShowing();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12352, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12352, new Class[0], Void.TYPE);
            return;
        }
        // Dismisses only while the dialog is showing, and only if the animation view was found in
        // the layout.
        if (loading != null && isLoading()) {
            dismissLoading();
        }
        // With cancelable off, the default Dialog back handling does not cancel, so the dismiss
        // above is what closes the dialog.
        super.onBackPressed();
    }

}
