/*
 * Links SystemMsgActivity's swipe layout and refreshable list fields to the views with matching
 * ids, and clears them on unbind.
 */
package com.callenix.zuhaowan.ui.main.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target, View source) {
    this.target = target;

    // Both views must be in the layout with these ids and types; otherwise binding fails with the
    // quoted field description.
    target.msg_swiprf = Utils.findRequiredViewAsType(source, R.id.msg_swiprf, "field 'msg_swiprf'", SwipeRefreshLayout.class);
    target.msg_rcv = Utils.findRequiredViewAsType(source, R.id.msg_rcv, "field 'msg_rcv'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_swiprf = null;
    target.msg_rcv = null;
  }
}
