/*
 * Binds the activity's three tab views and its pager, and routes clicks on each tab to the
 * activity's onClick. The constructor stores each clicked view in its own field so that unbind can
 * later detach the listener it attached. unbind clears the activity's fields and those listeners,
 * and may run only once.
 */
package com.callenix.zuhaowan.buyno.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.ContentViewPager;
import com.callenix.zuhaowan.widget.TextDrawable;

public class BuyNoHomeActivity_ViewBinding implements Unbinder {
  private BuyNoHomeActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view2131755272;

  private View view2131755273;

  private View view2131755274;

  @UiThread
  public BuyNoHomeActivity_ViewBinding(BuyNoHomeActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyNoHomeActivity_ViewBinding(final BuyNoHomeActivity target, View source) {
    this.target = target;

    View view;
    // Found first as a plain View because it serves both as a field and as a click source;
    // castView then checks that it is a TextDrawable.
    view = Utils.findRequiredView(source, R.id.td_game, "field 'mTdGame' and method 'onClick'");
    target.mTdGame = Utils.castView(view, R.id.td_game, "field 'mTdGame'", TextDrawable.class);
    view2131755272 = view;
    // Clicks pass through a debouncing listener, so a click arriving right after another is
    // dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_pick_no, "field 'mTdPickNo' and method 'onClick'");
    target.mTdPickNo = Utils.castView(view, R.id.td_pick_no, "field 'mTdPickNo'", TextDrawable.class);
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_order, "field 'mTdOrder' and method 'onClick'");
    target.mTdOrder = Utils.castView(view, R.id.td_order, "field 'mTdOrder'", TextDrawable.class);
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ContentViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyNoHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTdGame = null;
    target.mTdPickNo = null;
    target.mTdOrder = null;
    target.mViewpage = null;

    // Listeners are removed after the activity fields are nulled. The stored views still hold the
    // references, so removal works even though those fields are already cleared.
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
  }
}
