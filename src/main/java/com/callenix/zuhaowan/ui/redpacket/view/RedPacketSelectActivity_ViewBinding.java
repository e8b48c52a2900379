/*
 * Puts the selection screen's list and swipe-refresh container into activity fields and forwards
 * clicks on the use button to the activity's onClick. unbind nulls the fields, detaches the
 * button's listener and throws if called twice.
 */
package com.callenix.zuhaowan.ui.redpacket.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class RedPacketSelectActivity_ViewBinding implements Unbinder {
  private RedPacketSelectActivity target;

  private View btnUse;

  @UiThread
  public RedPacketSelectActivity_ViewBinding(RedPacketSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketSelectActivity_ViewBinding(final RedPacketSelectActivity target, View source) {
    this.target = target;

    target.rcv_redpacket = Utils.findRequiredViewAsType(source, R.id.rcv_redpacket, "field 'rcv_redpacket'", PullToRefreshRecyclerView.class);
    target.swiprf_redpacket = Utils.findRequiredViewAsType(source, R.id.swiprf_redpacket, "field 'swiprf_redpacket'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_use, "method 'onViewClicked'");
    btnUse = view;
    // The debouncing listener ignores further clicks until the main thread runs its pending reset,
    // so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_redpacket = null;
    target.swiprf_redpacket = null;

    // Removing the listener drops the anonymous class, which captured the activity as the final
    // target parameter.
    btnUse.setOnClickListener(null);
    btnUse = null;
  }
}
