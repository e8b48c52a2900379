/*
 * Binds the two views of the Alipay-unbinding screen, a TextDrawable and a TextView, to the
 * activity and releases them in unbind; a second unbind throws IllegalStateException.
 */
package com.callenix.zuhaowan.ui.mine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class UnBindAliPayActivity_ViewBinding implements Unbinder {
    private UnBindAliPayActivity target;

    @UiThread
    public UnBindAliPayActivity_ViewBinding(UnBindAliPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnBindAliPayActivity_ViewBinding(UnBindAliPayActivity target, View source) {
        this.target = target;

        // TextDrawable is the app's own widget type; the lookup checks the found view against it
        // and throws if the layout declares a different class.
        target.td_alipay_num = Utils.findRequiredViewAsType(source, R.id.td_alipay_num, "field 'td_alipay_num'", TextDrawable.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnBindAliPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.td_alipay_num = null;
        target.tv_sure = null;
    }
}
