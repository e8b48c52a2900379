/*
 * Finds the mine screen's tab bar, pager, setting icon, publish text and notice views in the
 * inflated layout and assigns them to MineFragment fields, and clears them again in unbind. All
 * lookups happen in the constructor on the UI thread, so the layout must be in place first.
 */
package com.callenix.zuhaowan.ui.main.fragment;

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
import com.flyco.tablayout.CommonTabLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws instead of clearing twice.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if mine_tablayout is missing or is not a CommonTabLayout; the
    // quoted name only appears in that error text.
    target.mine_tablayout = Utils.findRequiredViewAsType(source, R.id.mine_tablayout, "field 'mineTablayout'", CommonTabLayout.class);
    target.mine_viewpager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'mineViewpager'", ViewPager.class);
    target.mine_setting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mineSetting'", ImageView.class);
    target.minePublish = Utils.findRequiredViewAsType(source, R.id.mine_publish, "field 'minePublish'", TextView.class);
    target.tv_newnotice = Utils.findRequiredViewAsType(source, R.id.tv_newnotice, "field 'tv_newnotice'", TextView.class);
    target.ll_newnotice = Utils.findRequiredViewAsType(source, R.id.ll_newnotice, "field 'll_newnotice'", LinearLayout.class);
    target.iv_newnotice = Utils.findRequiredViewAsType(source, R.id.iv_newnotice, "field 'iv_newnotice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after the binding is marked empty.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_tablayout = null;
    target.mine_viewpager = null;
    target.mine_setting = null;
    target.minePublish = null;
    target.tv_newnotice = null;
    target.ll_newnotice = null;
    target.iv_newnotice = null;
  }
}
