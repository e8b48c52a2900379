/*
 * Attaches the lease order list and its swipe-refresh container to the fragment's fields, looking
 * both up under the same ids as the collect list fragment, and detaches them on unbind. Binding
 * needs the root view passed in explicitly.
 */
package com.callenix.zuhaowan.ui.tenantmine.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public class TenantLeaseOrderFragment_ViewBinding implements Unbinder {
  private TenantLeaseOrderFragment target;

  @UiThread
  public TenantLeaseOrderFragment_ViewBinding(TenantLeaseOrderFragment target, View source) {
    this.target = target;

    // The list is cast only to RecyclerView, so any RecyclerView subclass in the layout satisfies
    // the type check.
    target.leaseorderfragmentRcv = Utils.findRequiredViewAsType(source, R.id.leaseorderfragment_rcv, "field 'leaseorderfragmentRcv'", RecyclerView.class);
    target.leaseorderfragmentSwiprf = Utils.findRequiredViewAsType(source, R.id.leaseorderfragment_swiprf, "field 'leaseorderfragmentSwiprf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantLeaseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaseorderfragmentRcv = null;
    target.leaseorderfragmentSwiprf = null;
  }
}
