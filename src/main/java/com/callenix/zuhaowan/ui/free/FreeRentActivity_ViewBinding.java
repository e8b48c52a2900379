/*
 * Finds seven views of FreeRentActivity in a view tree, casts each to its expected class and
 * stores it in the matching activity field. unbind later sets those fields back to null, and it
 * may run only once per binding.
 */
package com.callenix.zuhaowan.ui.free;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class FreeRentActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Its null state is what makes a second unbind throw.
   */
  private FreeRentActivity target;

  @UiThread
  public FreeRentActivity_ViewBinding(FreeRentActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be in the
    // window or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeRentActivity_ViewBinding(FreeRentActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException quoting the named field if source lacks the id or the
    // view has a different class. Fields bound before the failure stay assigned.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'imgBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", TextView.class);
    target.ivRentSearch = Utils.findRequiredViewAsType(source, R.id.iv_rent_search, "field 'ivRentSearch'", ImageView.class);
    target.llRentSearch = Utils.findRequiredViewAsType(source, R.id.ll_rent_search, "field 'llRentSearch'", LinearLayout.class);
    target.rentRcv = Utils.findRequiredViewAsType(source, R.id.rent_rcv, "field 'rentRcv'", PullToRefreshRecyclerView.class);
    target.rentSwiprf = Utils.findRequiredViewAsType(source, R.id.rent_swiprf, "field 'rentSwiprf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeRentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call reaches the check above.
    this.target = null;

    target.imgBack = null;
    target.tv_title = null;
    target.etRent = null;
    target.ivRentSearch = null;
    target.llRentSearch = null;
    target.rentRcv = null;
    target.rentSwiprf = null;
  }
}
