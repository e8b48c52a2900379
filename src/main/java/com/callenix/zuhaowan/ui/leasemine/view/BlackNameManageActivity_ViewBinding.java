/*
 * Fills a BlackNameManageActivity's tab bar, swipe-refresh container and pull-to-refresh list from
 * its layout, using either the window's decor view or a supplied root, and nulls them on unbind.
 * The binder keeps the activity only until unbind and refuses any call after that.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class BlackNameManageActivity_ViewBinding implements Unbinder {
    private BlackNameManageActivity target;

    @UiThread
    public BlackNameManageActivity_ViewBinding(BlackNameManageActivity target) {
        // Delegates to the two-argument constructor with the decor view, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackNameManageActivity_ViewBinding(BlackNameManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type, so the layout must
        // declare all three.
        target.tabBlackTitle = Utils.findRequiredViewAsType(source, R.id.tab_black_title, "field 'tab_black_title'", TabLayout.class);
        target.black_swiprf = Utils.findRequiredViewAsType(source, R.id.black_swiprf, "field 'black_swiprf'", SwipeRefreshLayout.class);
        target.black_rcv = Utils.findRequiredViewAsType(source, R.id.black_rcv, "field 'black_rcv'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackNameManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabBlackTitle = null;
        target.black_swiprf = null;
        target.black_rcv = null;
    }
}
