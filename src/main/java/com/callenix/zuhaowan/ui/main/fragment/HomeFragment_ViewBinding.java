/*
 * Looks up twelve views in the inflated home layout by resource id and stores each in the matching
 * HomeFragment field, then clears those fields when unbind is called. The constructor does every
 * lookup at once, so it must run on the UI thread after the layout exists. Each binding can be
 * unbound once; a second call throws.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field from the description string if the
    // id is absent from source or the view is of another class, so a layout missing any id fails
    // here.
    target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.ll_home_search = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'll_home_search'", LinearLayout.class);
    target.iv_home_more = Utils.findRequiredViewAsType(source, R.id.iv_home_more, "field 'iv_home_more'", ImageView.class);
    target.rcv_home = Utils.findRequiredViewAsType(source, R.id.rcv_home, "field 'rcv_home'", PullToRefreshRecyclerView.class);
    target.tv_newnotice = Utils.findRequiredViewAsType(source, R.id.tv_newnotice, "field 'tv_newnotice'", TextView.class);
    target.ll_newnotice = Utils.findRequiredViewAsType(source, R.id.ll_newnotice, "field 'll_newnotice'", LinearLayout.class);
    target.iv_newnotice = Utils.findRequiredViewAsType(source, R.id.iv_newnotice, "field 'iv_newnotice'", ImageView.class);
    target.fl_dsb = Utils.findRequiredViewAsType(source, R.id.fl_dsb, "field 'fl_dsb'", FrameLayout.class);
    target.home_dsb = Utils.findRequiredViewAsType(source, R.id.home_dsb, "field 'home_dsb'", ImageView.class);
    target.home_dsb_close = Utils.findRequiredViewAsType(source, R.id.home_dsb_close, "field 'home_dsb_close'", ImageView.class);
    target.rl_home_more = Utils.findRequiredViewAsType(source, R.id.rl_home_more, "field 'rl_home_more'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before nulling the field lets the lines below still clear the fragment
    // while the binding already counts as cleared.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference stops the fragment from holding views after its hierarchy is
    // gone.
    target.iv_service = null;
    target.ll_title = null;
    target.ll_home_search = null;
    target.iv_home_more = null;
    target.rcv_home = null;
    target.tv_newnotice = null;
    target.ll_newnotice = null;
    target.iv_newnotice = null;
    target.fl_dsb = null;
    target.home_dsb = null;
    target.home_dsb_close = null;
    target.rl_home_more = null;
  }
}
