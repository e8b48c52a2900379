/*
 * Connects SelectBingActivity's layout to its fields and routes clicks on both buttons to its
 * single onClick method. The constructor looks up three views, stores them in the activity and
 * attaches debouncing listeners to the two buttons. unbind reverses this and may be called only
 * once per binding.
 */
package com.callenix.zuhaowan.ui.login.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class SelectBingActivity_ViewBinding implements Unbinder {
    private SelectBingActivity target;

    /**
     * Both button views are kept so that unbind can detach their click listeners after the
     * activity's fields have been cleared.
     */
    private View view2131296428;
    private View view2131296429;

    @UiThread
    public SelectBingActivity_ViewBinding(SelectBingActivity target) {
        // The window's decor view is the lookup root, so the content view must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBingActivity_ViewBinding(final SelectBingActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or the view is not a TextDrawable; the quoted
        // text names the field in that error.
        target.tvOrderConfirmMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_msg, "field 'tvOrderConfirmMsg'", TextDrawable.class);
        view = Utils.findRequiredView(source, R.id.btn_binded, "field 'btnBinding' and method 'onClick'");
        target.btnBinding = Utils.castView(view, R.id.btn_binded, "field 'btnBinding'", Button.class);
        view2131296428 = view;
        // The debouncing listener drops rapid repeat clicks. Both buttons call the same onClick,
        // so that method must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bindregister, "field 'btnBindingregister' and method 'onClick'");
        target.btnBindingregister = Utils.castView(view, R.id.btn_bindregister, "field 'btnBindingregister'", Button.class);
        view2131296429 = view;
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
        SelectBingActivity target = this.target;
        // Clearing target straight after this check is what makes a second call throw rather than
        // null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderConfirmMsg = null;
        target.btnBinding = null;
        target.btnBindingregister = null;

        // Removing the listeners drops the anonymous classes that still hold the activity through
        // the final target parameter.
        view2131296428.setOnClickListener(null);
        view2131296428 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
    }
}
