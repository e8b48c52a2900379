/*
 * Looks up the usage screen's red packet list and swipe-refresh container by id, checks their
 * types and assigns them to the activity's fields; unbind puts both back to null. Each lookup
 * throws if its id is missing or the view has another class, and a second unbind throws as well.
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

public class RedPacketUsageActivity_ViewBinding implements Unbinder {
  private RedPacketUsageActivity target;

  @UiThread
  public RedPacketUsageActivity_ViewBinding(RedPacketUsageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketUsageActivity_ViewBinding(RedPacketUsageActivity target, View source) {
    this.target = target;

    target.rcv_redpacket = Utils.findRequiredViewAsType(source, R.id.rcv_redpacket, "field 'rcv_redpacket'", PullToRefreshRecyclerView.class);
    target.swiprf_redpacket = Utils.findRequiredViewAsType(source, R.id.swiprf_redpacket, "field 'swiprf_redpacket'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketUsageActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_redpacket = null;
    target.swiprf_redpacket = null;
  }
}
