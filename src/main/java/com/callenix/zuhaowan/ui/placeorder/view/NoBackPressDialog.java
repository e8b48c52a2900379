/*
 * Loading dialog that ignores the Back key, so pressing Back never dismisses it while it is
 * showing.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import android.content.Context;
import androidx.annotation.NonNull;

import com.callenix.zuhaowan.appinit.LoadingDialog;

class NoBackPressDialog extends LoadingDialog{
    public NoBackPressDialog(@NonNull Context context) {
        super(context);
    }

    public NoBackPressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Empty body without a super call, so the inherited Back handling never runs.
     */
    @Override
    public void onBackPressed() {

    }
}
