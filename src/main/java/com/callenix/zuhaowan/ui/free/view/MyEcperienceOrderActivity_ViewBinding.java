/*
 * Binds the same two ids as the account screen, rcv_redpacket as a PullToRefreshRecyclerView and
 * swiprf_redpacket as a SwipeRefreshLayout, into MyEcperienceOrderActivity's fields, and nulls
 * them on unbind. unbind is allowed once per binding.
 */
package com.callenix.zuhaowan.ui.free.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class MyEcperienceOrderActivity_ViewBinding implements Unbinder {
  private MyEcperienceOrderActivity target;

  @UiThread
  public MyEcperienceOrderActivity_ViewBinding(MyEcperienceOrderActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEcperienceOrderActivity_ViewBinding(MyEcperienceOrderActivity target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the layout lacks this id or holds a different view class
    // there.
    target.rcv_redpacket = Utils.findRequiredViewAsType(source, R.id.rcv_redpacket, "field 'rcv_redpacket'", PullToRefreshRecyclerView.class);
    target.swiprf_redpacket = Utils.findRequiredViewAsType(source, R.id.swiprf_redpacket, "field 'swiprf_redpacket'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEcperienceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that calling unbind again throws at the check above.
    this.target = null;

    target.rcv_redpacket = null;
    target.swiprf_redpacket = null;
  }
}
