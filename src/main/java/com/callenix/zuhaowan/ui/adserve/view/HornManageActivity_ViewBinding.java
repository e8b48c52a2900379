/*
 * Wires HornManageActivity's layout views into its fields using Butter Knife helpers, and routes
 * back-arrow and search-icon taps to the activity's onClick. The constructor finds each required
 * view by resource id under a root view, stores it on the activity, and attaches debounced click
 * listeners. unbind reverses all of this and may run only once per binding.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class HornManageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private HornManageActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View imgBackView;

  private View ivSearchView;

  @UiThread
  public HornManageActivity_ViewBinding(HornManageActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HornManageActivity_ViewBinding(final HornManageActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds the IllegalStateException message thrown when the id is absent or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_title_bar_left, "field 'imgBack' and method 'onClick'");
    target.imgTitleBarLeft = Utils.castView(view, R.id.img_title_bar_left, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'et_rent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_rent_search, "field 'ivSearch' and method 'onClick'");
    target.ivRentSearch = Utils.castView(view, R.id.iv_rent_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hornSwiprf = Utils.findRequiredViewAsType(source, R.id.horn_swiprf, "field 'horn_swiprf'", SwipeRefreshLayout.class);
    target.horn_rcv = Utils.findRequiredViewAsType(source, R.id.horn_rcv, "field 'horn_rcv'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HornManageActivity target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBarLeft = null;
    target.tvTitle = null;
    target.etRent = null;
    target.ivRentSearch = null;
    target.hornSwiprf = null;
    target.horn_rcv = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it captured
    // through the final target parameter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
