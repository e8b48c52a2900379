/*
 * Attaches an InfoTypeActivity to two grid views and a save button. The grids go into activity
 * fields, while the button is kept only in this binder so that unbind can remove its click
 * listener. A click on the button closes the activity through finish.
 */
package com.callenix.zuhaowan.ui.info.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.MyGridView;

public class InfoTypeActivity_ViewBinding implements Unbinder {
    private InfoTypeActivity target;

    /**
     * Holds the save button solely so unbind can detach its listener; the activity has no field
     * for it.
     */
    private View view2131755524;

    @UiThread
    public InfoTypeActivity_ViewBinding(InfoTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoTypeActivity_ViewBinding(final InfoTypeActivity target, View source) {
        this.target = target;

        target.mgvTypeSelected = Utils.findRequiredViewAsType(source, R.id.mgv_type_selected, "field 'mgv_type_selected'", MyGridView.class);
        target.mgvTypeNoselected = Utils.findRequiredViewAsType(source, R.id.mgv_type_noselected, "field 'mgv_type_noselected'", MyGridView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save_selected, "method 'onViewClicked'");
        view2131755524 = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // handling has finished its round, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mgvTypeSelected = null;
        target.mgvTypeNoselected = null;

        // Removing the listener drops the anonymous listener's reference to the activity, which
        // the button would otherwise keep reachable.
        view2131755524.setOnClickListener(null);
        view2131755524 = null;
    }
}
