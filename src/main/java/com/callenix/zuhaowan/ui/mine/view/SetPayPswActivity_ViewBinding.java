/*
 * Assigns the pay-password screen's input field, confirm text and ImageView to the activity by
 * resource id, and nulls them again in unbind. Construction and unbind are both marked for the UI
 * thread, since they touch views.
 */
package com.callenix.zuhaowan.ui.mine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class SetPayPswActivity_ViewBinding implements Unbinder {
    private SetPayPswActivity target;

    @UiThread
    public SetPayPswActivity_ViewBinding(SetPayPswActivity target) {
        // The decor view includes the content set by setContentView, so calling this earlier
        // leaves the ids unresolved and the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPayPswActivity_ViewBinding(SetPayPswActivity target, View source) {
        this.target = target;

        target.et_pay_psw = Utils.findRequiredViewAsType(source, R.id.et_pay_psw, "field 'et_pay_psw'", EditText.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.iv_pwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'iv_pwd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPayPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pay_psw = null;
        target.tv_sure = null;
        target.iv_pwd = null;
    }
}
