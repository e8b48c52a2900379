/*
 * Finds the order screen's views by resource id under a root view, stores them in the activity's
 * fields, and attaches debounced click handlers to the add, reduce and submit controls. Each of
 * those handlers forwards the tapped view to the activity's onClick. The constructor does all the
 * wiring at once. unbind reverses it by nulling every field and detaching the three listeners, and
 * it may run only once per instance.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class EcperiencePlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private EcperiencePlaceOrderActivity target;

  /**
   * Kept here so unbind can still detach the listener after the matching activity field has
   * already been nulled.
   */
  private View tvAddView;
  private View tvReduceView;
  private View tvSubmitOrderView;

  @UiThread
  public EcperiencePlaceOrderActivity_ViewBinding(EcperiencePlaceOrderActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcperiencePlaceOrderActivity_ViewBinding(final EcperiencePlaceOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing under source or the
    // view is not of the requested class. The quoted text only names the member in that error
    // message.
    target.iv_account_image = Utils.findRequiredViewAsType(source, R.id.iv_account_image, "field 'iv_account_image'", ImageView.class);
    target.ll_account_notoffline = Utils.findRequiredViewAsType(source, R.id.ll_account_notoffline, "field 'll_account_notoffline'", TextDrawable.class);
    target.rent_item_gametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'rent_item_gametype'", ImageView.class);
    target.tv_account_pn = Utils.findRequiredViewAsType(source, R.id.tv_account_pn, "field 'tv_account_pn'", TextView.class);
    target.tv_offline_notice = Utils.findRequiredViewAsType(source, R.id.tv_offline_notice, "field 'tv_offline_notice'", TextView.class);
    target.iv_account_bao = Utils.findRequiredViewAsType(source, R.id.iv_account_bao, "field 'iv_account_bao'", TextView.class);
    target.iv_account_pei = Utils.findRequiredViewAsType(source, R.id.iv_account_pei, "field 'iv_account_pei'", TextView.class);
    target.iv_account_shang = Utils.findRequiredViewAsType(source, R.id.iv_account_shang, "field 'iv_account_shang'", TextView.class);
    target.iv_account_ding = Utils.findRequiredViewAsType(source, R.id.iv_account_ding, "field 'iv_account_ding'", TextView.class);
    target.tv_renting_period = Utils.findRequiredViewAsType(source, R.id.tv_renting_period, "field 'mTvRentingPeriod'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also kept in tvAddView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", ImageView.class);
    tvAddView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicking after the previous one, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Add, reduce and submit all call the same onClick, so the activity has to tell them apart
        // by the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce' and method 'onViewClicked'");
    target.tv_reduce = Utils.castView(view, R.id.tv_reduce, "field 'tv_reduce'", ImageView.class);
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tv_ticket_num'", TextView.class);
    target.tv_time_num = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tv_time_num'", TextView.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    target.td_tishi = Utils.findRequiredViewAsType(source, R.id.td_tishi, "field 'mTdTishi'", TextDrawable.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // This binding never reads cb_agreement, so submit is clickable whatever the checkbox state.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'mTvSubmitOrder' and method 'onViewClicked'");
    target.tv_submit_order = Utils.castView(view, R.id.tv_submit_order, "field 'mTvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcperiencePlaceOrderActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it touches views that are
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references, so any of these fields used after unbind gives a
    // NullPointerException.
    target.iv_account_image = null;
    target.ll_account_notoffline = null;
    target.rent_item_gametype = null;
    target.tv_account_pn = null;
    target.tv_offline_notice = null;
    target.iv_account_bao = null;
    target.iv_account_pei = null;
    target.iv_account_shang = null;
    target.iv_account_ding = null;
    target.tv_renting_period = null;
    target.tv_add = null;
    target.tv_reduce = null;
    target.tv_ticket_num = null;
    target.tv_time_num = null;
    target.tv_pay_num = null;
    target.td_tishi = null;
    target.cb_agreement = null;
    target.tv_submit_order = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
  }
}
