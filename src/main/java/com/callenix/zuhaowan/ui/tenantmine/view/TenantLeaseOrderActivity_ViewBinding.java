/*
 * Assigns TenantLeaseOrderActivity's five view fields (a TextDrawable, an EditText, an ImageView,
 * a SlidingTabLayout and a ViewPager) from its layout and nulls them on unbind. No click listeners
 * are attached here, so unbind has only fields to clear.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.flyco.tablayout.SlidingTabLayout;

public class TenantLeaseOrderActivity_ViewBinding implements Unbinder {
  private TenantLeaseOrderActivity target;

  @UiThread
  public TenantLeaseOrderActivity_ViewBinding(TenantLeaseOrderActivity target) {
    // Searches the whole window from its decor view; all five ids are required, and a missing one
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantLeaseOrderActivity_ViewBinding(TenantLeaseOrderActivity target, View source) {
    this.target = target;

    target.leaseorderTitleBack = Utils.findRequiredViewAsType(source, R.id.leaseorder_title_back, "field 'leaseorderTitleBack'", TextDrawable.class);
    target.mycomplaintTitleSearch = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_search, "field 'mycomplaintTitleSearch'", EditText.class);
    target.mycomplaintTitleSearchimg = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_searchimg, "field 'mycomplaintTitleSearchimg'", ImageView.class);
    // The view with this id must be a SlidingTabLayout or a subclass, otherwise the cast check
    // throws.
    target.leaseorderTablayout = Utils.findRequiredViewAsType(source, R.id.leaseorder_tablayout, "field 'leaseorderTablayout'", SlidingTabLayout.class);
    target.leaseorderViewpager = Utils.findRequiredViewAsType(source, R.id.leaseorder_viewpager, "field 'leaseorderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantLeaseOrderActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaseorderTitleBack = null;
    target.mycomplaintTitleSearch = null;
    target.mycomplaintTitleSearchimg = null;
    target.leaseorderTablayout = null;
    target.leaseorderViewpager = null;
  }
}
