/*
 * Binds the tab strip and pager views of a CircleMsgMainFragment from its inflated layout into the
 * fragment's fields, and clears them again on unbind; one instance serves one bind and one unbind.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class CircleMsgMainFragment_ViewBinding implements Unbinder {
  private CircleMsgMainFragment target;

  @UiThread
  public CircleMsgMainFragment_ViewBinding(CircleMsgMainFragment target, View source) {
    this.target = target;

    target.circlemsgmainTablayout = Utils.findRequiredViewAsType(source, R.id.circlemsgmain_tablayout, "field 'circlemsgmainTablayout'", TabLayout.class);
    target.circlemsgmainViewpager = Utils.findRequiredViewAsType(source, R.id.circlemsgmain_viewpager, "field 'circlemsgmainViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMsgMainFragment target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlemsgmainTablayout = null;
    target.circlemsgmainViewpager = null;
  }
}
