/*
 * Binds a MyDlOrderActivity's TabLayout and ViewPager to its fields and sets no listeners. Nothing
 * here connects the two, such as by setting an adapter or linking tabs to pages. unbind() nulls
 * both fields once and throws on a second call.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class MyDlOrderActivity_ViewBinding implements Unbinder {
  private MyDlOrderActivity target;

  @UiThread
  public MyDlOrderActivity_ViewBinding(MyDlOrderActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDlOrderActivity_ViewBinding(MyDlOrderActivity target, View source) {
    this.target = target;

    target.dlorderTablayout = Utils.findRequiredViewAsType(source, R.id.dlorder_tablayout, "field 'dlorderTablayout'", TabLayout.class);
    target.dlorderViewpager = Utils.findRequiredViewAsType(source, R.id.dlorder_viewpager, "field 'dlorderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDlOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlorderTablayout = null;
    target.dlorderViewpager = null;
  }
}
