/*
 * Looks up seven views of the Alipay-binding screen by resource id and assigns them to the
 * activity's fields, then clears those fields again in unbind. The one-argument constructor
 * searches the window's decor view, so the layout must already be set on the activity; the
 * two-argument form accepts any root view that contains all seven ids. No listeners are attached
 * here, so unbind only has to null fields.
 */
package com.callenix.zuhaowan.ui.mine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class BindAliPayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as spent.
     */
    private BindAliPayActivity target;

    @UiThread
    public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAliPayActivity_ViewBinding(BindAliPayActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing under
        // source or the view is not of the given type, so a layout change fails at bind time
        // rather than later.
        target.et_ali_num = Utils.findRequiredViewAsType(source, R.id.et_ali_num, "field 'et_ali_num'", EditText.class);
        target.tv_ali_name = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tv_ali_name'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_pay_psw = Utils.findRequiredViewAsType(source, R.id.et_pay_psw, "field 'et_pay_psw'", EditText.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAliPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_ali_num = null;
        target.tv_ali_name = null;
        target.et_code = null;
        target.et_pay_psw = null;
        target.tv_phone = null;
        target.tv_get_code = null;
        target.tv_sure = null;
    }
}
