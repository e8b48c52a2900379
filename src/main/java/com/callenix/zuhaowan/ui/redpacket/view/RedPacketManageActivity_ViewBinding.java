/*
 * Finds the red packet list and its swipe-refresh container in the activity's layout by id and
 * stores them in the activity's fields, checking each view's type. Binding happens once in the
 * constructor on the UI thread; unbind nulls both fields and throws if called a second time.
 */
package com.callenix.zuhaowan.ui.redpacket.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class RedPacketManageActivity_ViewBinding implements Unbinder {
  private RedPacketManageActivity target;

  @UiThread
  public RedPacketManageActivity_ViewBinding(RedPacketManageActivity target) {
    // The search starts at the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketManageActivity_ViewBinding(RedPacketManageActivity target, View source) {
    this.target = target;

    target.rcv_redpacket = Utils.findRequiredViewAsType(source, R.id.rcv_redpacket, "field 'rcv_redpacket'", PullToRefreshRecyclerView.class);
    target.swiprf_redpacket = Utils.findRequiredViewAsType(source, R.id.swiprf_redpacket, "field 'swiprf_redpacket'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_redpacket = null;
    target.swiprf_redpacket = null;
  }
}
