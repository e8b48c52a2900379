/*
 * Fills four view fields of MyPopularizeActivity from its layout: a pull-to-refresh list, a
 * swipe-refresh container, a share text view and a no-data layout. The constructor does every
 * lookup at once, and unbind nulls the same four fields so the activity no longer holds views
 * after teardown. A field added to the layout binding needs a line in both places.
 */
package com.callenix.zuhaowan.ui.activitys.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class MyPopularizeActivity_ViewBinding implements Unbinder {
  private MyPopularizeActivity target;

  @UiThread
  public MyPopularizeActivity_ViewBinding(MyPopularizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPopularizeActivity_ViewBinding(MyPopularizeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another class. Binding stops at the first failure, and any earlier fields stay
    // assigned.
    target.popuRcv = Utils.findRequiredViewAsType(source, R.id.popu_rcv, "field 'popuRcv'", PullToRefreshRecyclerView.class);
    target.popuSwiprf = Utils.findRequiredViewAsType(source, R.id.popu_swiprf, "field 'popuSwiprf'", SwipeRefreshLayout.class);
    target.popShare = Utils.findRequiredViewAsType(source, R.id.pop_share, "field 'popShare'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPopularizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.popuRcv = null;
    target.popuSwiprf = null;
    target.popShare = null;
    target.llNoData = null;
  }
}
