/*
 * Binds three views of the hide-password screen, an input field, a Switch and a message TextView,
 * to the activity, and unbinds them by nulling the fields.
 */
package com.callenix.zuhaowan.ui.mine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class HidePasswordActivity_ViewBinding implements Unbinder {
    private HidePasswordActivity target;

    @UiThread
    public HidePasswordActivity_ViewBinding(HidePasswordActivity target) {
        // Uses the decor view as the search root, so this must run after setContentView or the
        // first lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HidePasswordActivity_ViewBinding(HidePasswordActivity target, View source) {
        this.target = target;

        target.et_payword = Utils.findRequiredViewAsType(source, R.id.et_payword, "field 'et_payword'", EditText.class);
        target.sw_hide_psw = Utils.findRequiredViewAsType(source, R.id.sw_hide_psw, "field 'sw_hide_psw'", Switch.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HidePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_payword = null;
        target.sw_hide_psw = null;
        // After this the activity holds no view references from this binding; reading these fields
        // then yields null.
        target.tv_msg = null;
    }
}
