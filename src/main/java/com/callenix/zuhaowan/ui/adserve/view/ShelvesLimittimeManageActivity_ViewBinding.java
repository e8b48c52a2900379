/*
 * Binds ShelvesLimittimeManageActivity's title bar, search box, swipe-refresh container and
 * pull-to-refresh list to its fields. Back-arrow and search-icon taps go to the activity's
 * onClick. The wiring matches HornManageActivity's binding except for the shelves_ refresh and
 * list ids. The constructor performs every lookup and listener attachment, and unbind undoes them
 * and fails on a repeat call.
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

public class ShelvesLimittimeManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private ShelvesLimittimeManageActivity target;

  private View imgBackView;

  private View ivSearchView;

  @UiThread
  public ShelvesLimittimeManageActivity_ViewBinding(ShelvesLimittimeManageActivity target) {
    // Decor-view lookups only succeed once the activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelvesLimittimeManageActivity_ViewBinding(final ShelvesLimittimeManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and then cast. Plain fields use
    // findRequiredViewAsType, which does both steps in one call.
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
    // SwipeRefreshLayout comes from AndroidX and the list is the app's PullToRefreshRecyclerView;
    // each cast throws if the layout uses another class.
    target.shelvesSwiprf = Utils.findRequiredViewAsType(source, R.id.shelves_swiprf, "field 'shelves_swiprf'", SwipeRefreshLayout.class);
    target.shelves_rcv = Utils.findRequiredViewAsType(source, R.id.shelves_rcv, "field 'shelves_rcv'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelvesLimittimeManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBarLeft = null;
    target.tvTitle = null;
    target.etRent = null;
    target.ivRentSearch = null;
    target.shelvesSwiprf = null;
    target.shelves_rcv = null;

    // Detaching both listeners frees the activity captured by the anonymous classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
