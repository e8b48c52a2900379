/*
 * Binds a pull-to-refresh list and a swipe-refresh container into a fragment's fields and nulls
 * them on unbind. There is only a constructor taking an explicit root, since a fragment has no
 * window of its own, so the root view must be supplied.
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

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  @UiThread
  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    // The quoted label is only used in the error when the lookup fails, not to match the field.
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.leaseorderfragment_rcv, "field 'leaseorderfragmentRcv'", PullToRefreshRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.leaseorderfragment_swiprf, "field 'leaseorderfragmentSwiprf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshView = null;
    target.refreshLayout = null;
  }
}
