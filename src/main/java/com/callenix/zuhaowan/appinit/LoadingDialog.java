/*
 * Modal loading indicator used through the ILoading interface. It shows a Lottie animation with an
 * optional caption in a centred, wrap-content dialog that dims the screen behind it to 0.3.
 * Construction runs init, which builds the window, and showLoading, dismissLoading and isLoading
 * map onto show, dismiss and isShowing.
 */
package com.callenix.zuhaowan.appinit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoadingDialog extends Dialog implements ILoading {
    public static ChangeQuickRedirect changeQuickRedirect;//热修复

    private TextView message;
    private LottieAnimationView loading;

    /**
     * Uses the loading_dialog theme; both constructors end in init.
     */
    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.loading_dialog);
    }

    /**
     * Runs from the two-argument constructor after the Dialog superclass has been built, because
     * it needs getWindow. setCancelable(false) stops the back key and outside touches from
     * cancelling the dialog; onBackPressed handles the back key itself.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1225, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        final View view = View.inflate(context, R.layout.dialog_loading, null);
        loading = (LottieAnimationView) view.findViewById(R.id.image_loading);
        message = (TextView) view.findViewById(R.id.tv_loading);
        setContentView(view);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.3f;
        getWindow().setAttributes(params);
        setCancelable(false);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        show();
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismisses only when the animation view exists and the dialog is showing. Any exception
        // from dismiss is printed and swallowed, so calling this on a closed dialog does nothing.
        try {
            if (loading != null && isLoading()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLoading() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1229, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return this.isShowing();
    }

    @Override
    public void message(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1226, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null text hides the caption; any other text, even an empty one, shows it.
        if (text == null) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is not cancelable, so super.onBackPressed alone would not close it; a showing
        // dialog is therefore dismissed here first.
        if (loading != null && isLoading()) {
            dismissLoading();
        }
        super.onBackPressed();
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }
}
