/*
 * Binds the three Switch views named for push, voice and auto-message toggles to the activity's
 * fields, and clears them on unbind; no listeners are set here.
 */
package com.callenix.zuhaowan.ui.mine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class PushSwichActivity_ViewBinding implements Unbinder {
    private PushSwichActivity target;

    @UiThread
    public PushSwichActivity_ViewBinding(PushSwichActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushSwichActivity_ViewBinding(PushSwichActivity target, View source) {
        this.target = target;

        // A missing id or a view that is not a Switch throws IllegalStateException here, naming
        // the field in the message.
        target.sh_pushswich = Utils.findRequiredViewAsType(source, R.id.sh_pushswich, "field 'sh_pushswich'", Switch.class);
        target.sh_voiceswich = Utils.findRequiredViewAsType(source, R.id.sh_voiceswich, "field 'sh_voiceswich'", Switch.class);
        target.sh_automsgswich = Utils.findRequiredViewAsType(source, R.id.sh_automsgswich, "field 'sh_automsgswich'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushSwichActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that a repeated unbind hits the check above.
        this.target = null;

        target.sh_pushswich = null;
        target.sh_voiceswich = null;
        target.sh_automsgswich = null;
    }
}
