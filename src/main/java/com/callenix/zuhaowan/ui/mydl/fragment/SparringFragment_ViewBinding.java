/*
 * Finds a PullToRefreshRecyclerView and a SwipeRefreshLayout inside a given view and stores them
 * into SparringFragment's fields. unbind nulls them once and throws if called again.
 */
package com.callenix.zuhaowan.ui.mydl.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class SparringFragment_ViewBinding implements Unbinder {
  private SparringFragment target;

  /**
   * The caller supplies the root view, because a fragment has no window to search. If either id is
   * missing or has the wrong type, construction throws IllegalStateException.
   */
  @UiThread
  public SparringFragment_ViewBinding(SparringFragment target, View source) {
    this.target = target;

    target.sparringfgRcv = Utils.findRequiredViewAsType(source, R.id.sparringfg_rcv, "field 'sparringfgRcv'", PullToRefreshRecyclerView.class);
    target.sparringfgSwiprf = Utils.findRequiredViewAsType(source, R.id.sparringfg_swiprf, "field 'sparringfgSwiprf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SparringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sparringfgRcv = null;
    target.sparringfgSwiprf = null;
  }
}
