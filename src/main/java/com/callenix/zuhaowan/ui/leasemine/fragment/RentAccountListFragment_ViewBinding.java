/*
 * Gives a RentAccountListFragment its list and swipe-refresh views from the root view passed in,
 * using the same two ids as the lease-order fragment. unbind clears them again.
 */
package com.callenix.zuhaowan.ui.leasemine.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class RentAccountListFragment_ViewBinding implements Unbinder {
    private RentAccountListFragment target;

    @UiThread
    public RentAccountListFragment_ViewBinding(RentAccountListFragment target, View source) {
        this.target = target;

        // Here the view at that id must be a PullToRefreshRecyclerView. A plain RecyclerView in
        // the layout would make this cast throw.
        target.leaseorderfragmentRcv = Utils.findRequiredViewAsType(source, R.id.leaseorderfragment_rcv, "field 'leaseorderfragmentRcv'", PullToRefreshRecyclerView.class);
        target.leaseorderfragmentSwiprf = Utils.findRequiredViewAsType(source, R.id.leaseorderfragment_swiprf, "field 'leaseorderfragmentSwiprf'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentAccountListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any repeated unbind stops at the check above.
        this.target = null;

        target.leaseorderfragmentRcv = null;
        target.leaseorderfragmentSwiprf = null;
    }
}
