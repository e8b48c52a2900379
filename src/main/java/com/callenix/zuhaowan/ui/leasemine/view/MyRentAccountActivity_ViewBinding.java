/*
 * Binds seven views of a MyRentAccountActivity: three title images, a search text, a search
 * container, a tab layout and a view pager. Each is found by ID under the root and type-checked,
 * failing with an exception that names the field. unbind drops the reference to the activity and
 * nulls every field.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class MyRentAccountActivity_ViewBinding implements Unbinder {
  private MyRentAccountActivity target;

  @UiThread
  public MyRentAccountActivity_ViewBinding(MyRentAccountActivity target) {
    // Decor view as the root, so this must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRentAccountActivity_ViewBinding(MyRentAccountActivity target, View source) {
    this.target = target;

    target.myrentaccountTitleBack = Utils.findRequiredViewAsType(source, R.id.myrentaccount_title_back, "field 'myrentaccountTitleBack'", ImageView.class);
    target.myrentaccountTitleSetting = Utils.findRequiredViewAsType(source, R.id.myrentaccount_title_setting, "field 'myrentaccountTitleSetting'", ImageView.class);
    target.myrentaccountTitleSearch = Utils.findRequiredViewAsType(source, R.id.myrentaccount_title_search, "field 'myrentaccountTitleSearch'", TextView.class);
    target.myrentaccountTitleSearchimg = Utils.findRequiredViewAsType(source, R.id.myrentaccount_title_searchimg, "field 'myrentaccountTitleSearchimg'", ImageView.class);
    target.myrentaccountLinsearch = Utils.findRequiredViewAsType(source, R.id.myrentaccount_linsearch, "field 'myrentaccountLinsearch'", LinearLayout.class);
    target.myrentaccountTablayout = Utils.findRequiredViewAsType(source, R.id.myrentaccount_tablayout, "field 'myrentaccountTablayout'", TabLayout.class);
    // If any earlier lookup threw, the activity is left with some fields set and no binding object
    // to clear them.
    target.myrentaccountViewpager = Utils.findRequiredViewAsType(source, R.id.myrentaccount_viewpager, "field 'myrentaccountViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and the early null of target make unbind single-use: a repeat call throws
    // before touching any field.
    MyRentAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrentaccountTitleBack = null;
    target.myrentaccountTitleSetting = null;
    target.myrentaccountTitleSearch = null;
    target.myrentaccountTitleSearchimg = null;
    target.myrentaccountLinsearch = null;
    target.myrentaccountTablayout = null;
    target.myrentaccountViewpager = null;
  }
}
