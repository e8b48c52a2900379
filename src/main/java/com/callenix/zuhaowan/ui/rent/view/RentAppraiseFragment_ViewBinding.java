/*
 * Fills RentAppraiseFragment's list and swipe-refresh fields from a root view and later clears
 * them; construct once the layout exists, and unbind only once.
 */
package com.callenix.zuhaowan.ui.rent.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class RentAppraiseFragment_ViewBinding implements Unbinder {
  private RentAppraiseFragment target;

  @UiThread
  public RentAppraiseFragment_ViewBinding(RentAppraiseFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class; the quoted text names the field
    // in that error.
    target.appraise_rcv = Utils.findRequiredViewAsType(source, R.id.appraise_rcv, "field 'appraise_rcv'", PullToRefreshRecyclerView.class);
    target.appraise_swiprf = Utils.findRequiredViewAsType(source, R.id.appraise_swiprf, "field 'appraise_swiprf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentAppraiseFragment target = this.target;
    // A repeat unbind fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appraise_rcv = null;
    target.appraise_swiprf = null;
  }
}
