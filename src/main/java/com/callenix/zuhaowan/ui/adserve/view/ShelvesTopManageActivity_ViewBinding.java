/*
 * Binds ShelvesTopManageActivity's title bar, search box, swipe-refresh container and
 * pull-to-refresh list to its fields. Back-arrow and search-icon taps go to the activity's onClick
 * through debounced listeners. The ids and wiring are the same as in
 * ShelvesLimittimeManageActivity's binding. The constructor does all lookups, and unbind reverses
 * them once.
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

public class ShelvesTopManageActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses it to detect a repeat call.
   */
  private ShelvesTopManageActivity target;

  /**
   * Kept so unbind can remove this view's listener after clearing the activity's field.
   */
  private View imgBackView;

  private View ivSearchView;

  @UiThread
  public ShelvesTopManageActivity_ViewBinding(ShelvesTopManageActivity target) {
    // Lookups run under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelvesTopManageActivity_ViewBinding(final ShelvesTopManageActivity target, View source) {
    this.target = target;

    View view;
    // The description text, which names 'imgBack', only appears in the error thrown when the id is
    // missing or mistyped.
    view = Utils.findRequiredView(source, R.id.img_title_bar_left, "field 'imgBack' and method 'onClick'");
    target.imgTitleBarLeft = Utils.castView(view, R.id.img_title_bar_left, "field 'imgBack'", ImageView.class);
    imgBackView = view;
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
    // These casts throw unless the layout uses SwipeRefreshLayout and the app's
    // PullToRefreshRecyclerView for these ids.
    target.shelvesSwiprf = Utils.findRequiredViewAsType(source, R.id.shelves_swiprf, "field 'shelves_swiprf'", SwipeRefreshLayout.class);
    target.shelves_rcv = Utils.findRequiredViewAsType(source, R.id.shelves_rcv, "field 'shelves_rcv'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelvesTopManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later unbind throws.
    this.target = null;

    target.imgTitleBarLeft = null;
    target.tvTitle = null;
    target.etRent = null;
    target.ivRentSearch = null;
    target.shelvesSwiprf = null;
    target.shelves_rcv = null;

    // Removing the listeners releases the activity captured by the anonymous listener classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
