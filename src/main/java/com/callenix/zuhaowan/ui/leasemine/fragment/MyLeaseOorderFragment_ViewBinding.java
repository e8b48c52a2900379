/*
 * Looks up the order list and its swipe-refresh container under a given root view and stores them
 * in a MyLeaseOorderFragment. unbind nulls both fields.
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
import androidx.recyclerview.widget.RecyclerView;

public class MyLeaseOorderFragment_ViewBinding implements Unbinder {
    private MyLeaseOorderFragment target;

    @UiThread
    public MyLeaseOorderFragment_ViewBinding(MyLeaseOorderFragment target, View source) {
        this.target = target;

        // The view is cast to RecyclerView, so rcv_myLeaseOrder accepts any RecyclerView at that
        // id. The quoted text appears only in the exception message when the lookup fails.
        target.rcv_myLeaseOrder = Utils.findRequiredViewAsType(source, R.id.leaseorderfragment_rcv, "field 'leaseorderfragmentRcv'", RecyclerView.class);
        target.leaseorderfragmentSwiprf = Utils.findRequiredViewAsType(source, R.id.leaseorderfragment_swiprf, "field 'leaseorderfragmentSwiprf'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLeaseOorderFragment target = this.target;
        // Guards against unbinding twice: target is set to null here, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_myLeaseOrder = null;
        target.leaseorderfragmentSwiprf = null;
    }
}
