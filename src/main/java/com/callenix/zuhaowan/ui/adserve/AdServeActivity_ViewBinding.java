/*
 * Binds twenty-one views of AdServeActivity: five count text views, eight TextDrawable widgets and
 * eight RelativeLayout rows, grouped as shelves, messages, limit shelf, loud and top. No click
 * listeners are attached here. The constructor only looks up and casts each view by id, and unbind
 * only nulls the same twenty-one fields.
 */
package com.callenix.zuhaowan.ui.adserve;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class AdServeActivity_ViewBinding implements Unbinder {
  /**
   * The only state held here is the activity whose fields are filled; it is cleared to null by
   * unbind.
   */
  private AdServeActivity target;

  @UiThread
  public AdServeActivity_ViewBinding(AdServeActivity target) {
    // The default source is the window decor view, so the content view must be set before this
    // constructor runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdServeActivity_ViewBinding(AdServeActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure with IllegalStateException carrying
    // the quoted description. Fields assigned before the failure stay set on the activity.
    target.tvNumShelves = Utils.findRequiredViewAsType(source, R.id.tv_num_shelves, "field 'tv_num_shelves'", TextView.class);
    target.tvNumMessage = Utils.findRequiredViewAsType(source, R.id.tv_num_message, "field 'tv_num_message'", TextView.class);
    target.tvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'tv_num_limit'", TextView.class);
    target.tvNumLoud = Utils.findRequiredViewAsType(source, R.id.tv_num_loud, "field 'tv_num_loud'", TextView.class);
    target.tvNumTop = Utils.findRequiredViewAsType(source, R.id.tv_num_top, "field 'tv_num_top'", TextView.class);
    // These eight views are cast to the TextDrawable widget class. A view of any other class at
    // these ids makes the lookup throw.
    target.td_buy_shelves = Utils.findRequiredViewAsType(source, R.id.td_buy_shelves, "field 'td_buy_shelves'", TextDrawable.class);
    target.td_buy_message = Utils.findRequiredViewAsType(source, R.id.td_buy_message, "field 'td_buy_message'", TextDrawable.class);
    target.td_buy_limit_shelf = Utils.findRequiredViewAsType(source, R.id.td_buy_limit_shelf, "field 'td_buy_limit_shelf'", TextDrawable.class);
    target.td_manage_limit_shelf = Utils.findRequiredViewAsType(source, R.id.td_manage_limit_shelf, "field 'td_manage_limit_shelf'", TextDrawable.class);
    target.td_buy_loud = Utils.findRequiredViewAsType(source, R.id.td_buy_loud, "field 'td_buy_loud'", TextDrawable.class);
    target.td_manage_loud = Utils.findRequiredViewAsType(source, R.id.td_manage_loud, "field 'td_manage_loud'", TextDrawable.class);
    target.td_buy_top = Utils.findRequiredViewAsType(source, R.id.td_buy_top, "field 'td_buy_top'", TextDrawable.class);
    target.td_manage_top = Utils.findRequiredViewAsType(source, R.id.td_manage_top, "field 'td_manage_top'", TextDrawable.class);
    // The quoted text only feeds error messages; the id and the class alone decide which view is
    // found and how it is cast.
    target.rlBuyShelves = Utils.findRequiredViewAsType(source, R.id.rl_buy_shelves, "field 'rl_buy_shelves'", RelativeLayout.class);
    target.rlBuyMessage = Utils.findRequiredViewAsType(source, R.id.rl_buy_message, "field 'rl_buy_message'", RelativeLayout.class);
    target.rlBuyLimitShelf = Utils.findRequiredViewAsType(source, R.id.rl_buy_limit_shelf, "field 'rl_buy_limit_shelf'", RelativeLayout.class);
    target.rlManageLimitShelf = Utils.findRequiredViewAsType(source, R.id.rl_manage_limit_shelf, "field 'rl_manage_limit_shelf'", RelativeLayout.class);
    target.rlBuyLoud = Utils.findRequiredViewAsType(source, R.id.rl_buy_loud, "field 'rl_buy_loud'", RelativeLayout.class);
    target.rlManageLoud = Utils.findRequiredViewAsType(source, R.id.rl_manage_loud, "field 'rl_manage_loud'", RelativeLayout.class);
    target.rlBuyTop = Utils.findRequiredViewAsType(source, R.id.rl_buy_top, "field 'rl_buy_top'", RelativeLayout.class);
    target.rlManageTop = Utils.findRequiredViewAsType(source, R.id.rl_manage_top, "field 'rl_manage_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdServeActivity target = this.target;
    // Because target is nulled right after this check, a repeat call throws instead of running the
    // clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the activity object lives on. Any
    // field added to the constructor needs a matching line here, or it keeps its view after
    // unbind.
    target.tvNumShelves = null;
    target.tvNumMessage = null;
    target.tvNumLimit = null;
    target.tvNumLoud = null;
    target.tvNumTop = null;
    target.td_buy_shelves = null;
    target.td_buy_message = null;
    target.td_buy_limit_shelf = null;
    target.td_manage_limit_shelf = null;
    target.td_buy_loud = null;
    target.td_manage_loud = null;
    target.td_buy_top = null;
    target.td_manage_top = null;
    target.rlBuyShelves = null;
    target.rlBuyMessage = null;
    target.rlBuyLimitShelf = null;
    target.rlManageLimitShelf = null;
    target.rlBuyLoud = null;
    target.rlManageLoud = null;
    target.rlBuyTop = null;
    target.rlManageTop = null;
  }
}
