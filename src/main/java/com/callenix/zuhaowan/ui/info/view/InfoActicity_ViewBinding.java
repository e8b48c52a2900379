/*
 * Connects an InfoActicity to three views in its layout, a TextView, a TabLayout and a ViewPager,
 * found by resource id, and later detaches them. The constructor writes each view into a field of
 * the activity. unbind may run only once and nulls those fields so the activity no longer holds
 * its views.
 */
package com.callenix.zuhaowan.ui.info.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class InfoActicity_ViewBinding implements Unbinder {
    private InfoActicity target;

    @UiThread
    public InfoActicity_ViewBinding(InfoActicity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be in place or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoActicity_ViewBinding(InfoActicity target, View source) {
        this.target = target;

        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.infotypeTablayout = Utils.findRequiredViewAsType(source, R.id.infotype_tablayout, "field 'infotype_tablayout'", TabLayout.class);
        target.infolistViewpager = Utils.findRequiredViewAsType(source, R.id.infolist_viewpager, "field 'infolist_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoActicity target = this.target;
        // A second unbind finds target already null and throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMore = null;
        target.infotypeTablayout = null;
        target.infolistViewpager = null;
    }
}
