/*
 * Binds three views of MyShareAccountActivity into its fields: a RelativeLayout at rl_account,
 * plus the same list and refresh ids as the two experience screens. unbind nulls all three and
 * throws if the binding was already cleared.
 */
package com.callenix.zuhaowan.ui.free.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class MyShareAccountActivity_ViewBinding implements Unbinder {
  private MyShareAccountActivity target;

  @UiThread
  public MyShareAccountActivity_ViewBinding(MyShareAccountActivity target) {
    // The decor view is searched, so the activity's content must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareAccountActivity_ViewBinding(MyShareAccountActivity target, View source) {
    this.target = target;

    // Cast to RelativeLayout, so the view at rl_account must be a RelativeLayout or a subclass.
    // Otherwise IllegalStateException ends binding before the two views below are assigned.
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    target.rcv_redpacket = Utils.findRequiredViewAsType(source, R.id.rcv_redpacket, "field 'rcv_redpacket'", PullToRefreshRecyclerView.class);
    target.swiprf_redpacket = Utils.findRequiredViewAsType(source, R.id.swiprf_redpacket, "field 'swiprf_redpacket'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.rl_account = null;
    target.rcv_redpacket = null;
    target.swiprf_redpacket = null;
  }
}
