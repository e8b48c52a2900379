/*
 * A LoadingDialog whose onBackPressed has an empty body, so the back key does not close it; both
 * constructors pass straight through to LoadingDialog.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.callenix.zuhaowan.appinit.LoadingDialog;

public class CannotCancelDialog extends LoadingDialog {
    public CannotCancelDialog(@NonNull Context context) {
        super(context);
    }

    public CannotCancelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        //不做任何事情
    }
}
