/*
 * Binds the rent-out account settings screen: a switch, a percentage text and input, and two
 * clickable text views. The two clickable views forward the clicked view to the activity's onClick
 * through debouncing listeners. unbind nulls the five target fields and detaches both listeners,
 * and it throws if called a second time.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class RentOutAccountSettingActivity_ViewBinding implements Unbinder {
    private RentOutAccountSettingActivity target;

    private View view2131755954;
    private View view2131755957;

    @UiThread
    public RentOutAccountSettingActivity_ViewBinding(RentOutAccountSettingActivity target) {
        // Relies on the content view already being set, since the lookups start at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentOutAccountSettingActivity_ViewBinding(final RentOutAccountSettingActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws IllegalStateException if this id is missing or the view is not a
        // Switch.
        target.sw_do_self = Utils.findRequiredViewAsType(source, R.id.sw_do_self, "field 'sw_do_self'", Switch.class);
        view = Utils.findRequiredView(source, R.id.tv_select_offline, "field 'tv_select_offlinel' and method 'onViewClicked'");
        target.tv_select_offline = Utils.castView(view, R.id.tv_select_offline, "field 'tv_select_offlinel'", TextView.class);
        view2131755954 = view;
        // Both listeners call the same onClick, so the activity has to branch on the passed view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_rent_cancle_percent = Utils.findRequiredViewAsType(source, R.id.tv_rent_cancle_percent, "field 'tv_rent_cancle_percent'", TextView.class);
        target.et_rent_cancle_percent = Utils.findRequiredViewAsType(source, R.id.et_rent_cancle_percent, "field 'et_rent_cancle_percent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save_percent, "field 'tv_save_percent' and method 'onViewClicked'");
        target.tv_save_percent = Utils.castView(view, R.id.tv_save_percent, "field 'tv_save_percent'", TextView.class);
        view2131755957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RentOutAccountSettingActivity target = this.target;
        // target is cleared on the first call, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sw_do_self = null;
        target.tv_select_offline = null;
        target.tv_rent_cancle_percent = null;
        target.et_rent_cancle_percent = null;
        target.tv_save_percent = null;

        // Detaching the listeners removes the views' indirect reference to the activity captured
        // by each listener.
        view2131755954.setOnClickListener(null);
        view2131755954 = null;
        view2131755957.setOnClickListener(null);
        view2131755957 = null;
    }
}
