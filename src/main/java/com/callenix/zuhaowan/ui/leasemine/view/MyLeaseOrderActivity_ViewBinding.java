/*
 * Looks up six views of a MyLeaseOrderActivity (title widgets, a tab layout and a view pager)
 * under a root view and stores them in the activity's fields. unbind nulls those fields and the
 * stored target. No click listeners are attached, so unbind has only fields to clear.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class MyLeaseOrderActivity_ViewBinding implements Unbinder {
  private MyLeaseOrderActivity target;

  @UiThread
  public MyLeaseOrderActivity_ViewBinding(MyLeaseOrderActivity target) {
    // The decor view serves as the root, so the activity's layout must already be in place or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLeaseOrderActivity_ViewBinding(MyLeaseOrderActivity target, View source) {
    this.target = target;

    // The title back view must be a TextDrawable; a view of any other class in the layout makes
    // this call throw.
    target.myleaseorderTitleBack = Utils.findRequiredViewAsType(source, R.id.myleaseorder_title_back, "field 'myleaseorderTitleBack'", TextDrawable.class);
    target.myleaseorderTitleSearch = Utils.findRequiredViewAsType(source, R.id.myleaseorder_title_search, "field 'myleaseorderTitleSearch'", TextView.class);
    target.myleaseorderTitleSearchimg = Utils.findRequiredViewAsType(source, R.id.myleaseorder_title_searchimg, "field 'myleaseorderTitleSearchimg'", ImageView.class);
    target.rlTablayout = Utils.findRequiredViewAsType(source, R.id.rl_tablayout, "field 'rl_tablayout'", RelativeLayout.class);
    target.myleaseorderTablayout = Utils.findRequiredViewAsType(source, R.id.myleaseorder_tablayout, "field 'myleaseorderTablayout'", TabLayout.class);
    target.myleaseorderViewpager = Utils.findRequiredViewAsType(source, R.id.myleaseorder_viewpager, "field 'myleaseorderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeaseOrderActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myleaseorderTitleBack = null;
    target.myleaseorderTitleSearch = null;
    target.myleaseorderTitleSearchimg = null;
    target.rlTablayout = null;
    target.myleaseorderTablayout = null;
    target.myleaseorderViewpager = null;
  }
}
