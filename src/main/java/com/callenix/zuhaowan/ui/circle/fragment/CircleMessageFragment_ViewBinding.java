/*
 * Binds CircleMessageFragment's annotated view fields from the given root view, and clears them
 * again on unbind. Each lookup uses ButterKnife's required-view helper, so a missing id or a view
 * of the wrong type fails when binding rather than later. The constructor does all the binding, so
 * the fields are set once it returns. unbind can run only once, and afterwards the fragment's view
 * fields are null.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

public class CircleMessageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound, and is null after unbind.
   */
  private CircleMessageFragment target;

  @UiThread
  public CircleMessageFragment_ViewBinding(CircleMessageFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_title_bar_right, "field 'imgMore'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlTribe = Utils.findRequiredViewAsType(source, R.id.srl_tribe, "field 'srlTribe'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", MagicRecyclerView.class);
    target.circlemsgmainTablayout = Utils.findRequiredViewAsType(source, R.id.circlemsgmain_tablayout, "field 'circlemsgmainTablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMessageFragment target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.llNoData = null;
    target.srlTribe = null;
    target.rcv = null;
    target.circlemsgmainTablayout = null;
  }
}
