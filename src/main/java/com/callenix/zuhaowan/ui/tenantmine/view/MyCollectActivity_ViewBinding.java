/*
 * Looks up the collect screen's back control, search box, search icon, sliding tab layout and
 * custom view pager, and stores them in the activity's fields; unbind nulls them again. No click
 * handlers are attached here, so unbind only clears fields and forbids a second call.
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
import com.callenix.zuhaowan.widget.CustomerViewPager;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The decor view covers the whole window, so ids anywhere in the set content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.mycollectTitleBack = Utils.findRequiredViewAsType(source, R.id.mycollect_title_back, "field 'mycollectTitleBack'", TextDrawable.class);
    target.mycomplaintTitleSearch = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_search, "field 'mycomplaintTitleSearch'", EditText.class);
    target.mycomplaintTitleSearchimg = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_searchimg, "field 'mycomplaintTitleSearchimg'", ImageView.class);
    // The quoted labels differ from the field names tablayout and viewpager; they only appear in
    // failure messages, so the lookups are unaffected.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.mycollect_tablayout, "field 'mycollectTablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.mycollect_viewpager, "field 'mycollectViewpager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycollectTitleBack = null;
    target.mycomplaintTitleSearch = null;
    target.mycomplaintTitleSearchimg = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
