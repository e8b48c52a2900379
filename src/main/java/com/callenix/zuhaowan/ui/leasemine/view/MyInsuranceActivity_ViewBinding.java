/*
 * Binds the recycler view and swipe-refresh layout of a MyInsuranceActivity into its fields by
 * resource ID, and clears them again in unbind, which throws if the binding was already cleared.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class MyInsuranceActivity_ViewBinding implements Unbinder {
  private MyInsuranceActivity target;

  @UiThread
  public MyInsuranceActivity_ViewBinding(MyInsuranceActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInsuranceActivity_ViewBinding(MyInsuranceActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a PullToRefreshRecyclerView.
    target.myinsuranceRcv = Utils.findRequiredViewAsType(source, R.id.myinsurance_rcv, "field 'myinsuranceRcv'", PullToRefreshRecyclerView.class);
    target.myinsuranceSwiprf = Utils.findRequiredViewAsType(source, R.id.myinsurance_swiprf, "field 'myinsuranceSwiprf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myinsuranceRcv = null;
    target.myinsuranceSwiprf = null;
  }
}
