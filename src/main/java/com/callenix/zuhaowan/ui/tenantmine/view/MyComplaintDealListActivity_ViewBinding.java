/*
 * Binds the complaint-handling list screen: a back control, a pull-to-refresh list inside a
 * swipe-refresh container, and a search box with its icon, all looked up by id in the activity's
 * layout and stored in its fields. unbind nulls them and clears the target so it can run only
 * once.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.widget.TextDrawable;

public class MyComplaintDealListActivity_ViewBinding implements Unbinder {
  private MyComplaintDealListActivity target;

  @UiThread
  public MyComplaintDealListActivity_ViewBinding(MyComplaintDealListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the binding can read from a view other than the window when one is
   * supplied.
   */
  @UiThread
  public MyComplaintDealListActivity_ViewBinding(MyComplaintDealListActivity target, View source) {
    this.target = target;

    target.mycomplaintTitleBack = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_back, "field 'mycomplaintTitleBack'", TextDrawable.class);
    // The list must be a PullToRefreshRecyclerView or a subclass; any other class under this id
    // fails the type check.
    target.mycomplaintRcv = Utils.findRequiredViewAsType(source, R.id.mycomplaint_rcv, "field 'mycomplaintRcv'", PullToRefreshRecyclerView.class);
    target.mycomplaintSwiprf = Utils.findRequiredViewAsType(source, R.id.mycomplaint_swiprf, "field 'mycomplaintSwiprf'", SwipeRefreshLayout.class);
    target.mycomplaintTitleSearch = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_search, "field 'mycomplaintTitleSearch'", EditText.class);
    target.mycomplaintTitleSearchimg = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_searchimg, "field 'mycomplaintTitleSearchimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComplaintDealListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycomplaintTitleBack = null;
    target.mycomplaintRcv = null;
    target.mycomplaintSwiprf = null;
    target.mycomplaintTitleSearch = null;
    target.mycomplaintTitleSearchimg = null;
  }
}
