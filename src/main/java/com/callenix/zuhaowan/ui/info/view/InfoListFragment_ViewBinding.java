/*
 * Binds an InfoListFragment's swipe-refresh container and its pull-to-refresh list to the
 * fragment's fields, searching under the root view the caller passes in. unbind clears both
 * fields.
 */
package com.callenix.zuhaowan.ui.info.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class InfoListFragment_ViewBinding implements Unbinder {
    private InfoListFragment target;

    /**
     * There is no window-based constructor here, so the caller must supply the inflated root. Any
     * missing id or wrong view type throws at once.
     */
    @UiThread
    public InfoListFragment_ViewBinding(InfoListFragment target, View source) {
        this.target = target;

        target.infoSwiprf = Utils.findRequiredViewAsType(source, R.id.info_swiprf, "field 'info_swiprf'", SwipeRefreshLayout.class);
        target.info_rcv = Utils.findRequiredViewAsType(source, R.id.info_rcv, "field 'info_rcv'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoListFragment target = this.target;
        // target is nulled before the fields, so a repeated unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoSwiprf = null;
        target.info_rcv = null;
    }
}
