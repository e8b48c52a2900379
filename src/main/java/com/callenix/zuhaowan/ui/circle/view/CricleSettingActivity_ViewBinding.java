/*
 * Binds the Wi-Fi video switch and the feedback row of a CricleSettingActivity, and is created by
 * the activity's ButterKnife.bind call; unbind clears both fields and may run only once.
 */
package com.callenix.zuhaowan.ui.circle.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class CricleSettingActivity_ViewBinding implements Unbinder {
    private CricleSettingActivity target;

    @UiThread
    public CricleSettingActivity_ViewBinding(CricleSettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CricleSettingActivity_ViewBinding(CricleSettingActivity target, View source) {
        this.target = target;

        target.sh_wifi_video = Utils.findRequiredViewAsType(source, R.id.sh_wifi_video, "field 'sh_wifi_video'", Switch.class);
        target.rl_feedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CricleSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sh_wifi_video = null;
        target.rl_feedback = null;
    }
}
