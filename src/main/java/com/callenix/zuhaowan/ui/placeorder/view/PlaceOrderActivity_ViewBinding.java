/*
 * Connects the order screen's layout to its activity by looking up each view by id under a root
 * view and assigning it to the matching activity field. Six controls get debounced click handlers:
 * add, reduce, the red packet row, the booking time row, submit and the agreement text. All six
 * route to the single onViewClicked method. unbind must come after construction and only once: it
 * nulls the activity's fields and detaches all six listeners through the View references kept in
 * this object.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;
import android.widget.Button;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means unbinding has already
   * happened.
   */
  private PlaceOrderActivity target;

  /**
   * Each of these holds a view whose listener unbind must remove; tvAgreementView is the only
   * reference to its view, because the activity has no field for it.
   */
  private View tvAddView;
  private View tvReduceView;
  private View rlRedpacketView;
  private View tdBespeakTimeView;
  private View tvSubmitOrderView;
  private View tvAgreementView;

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Uses the window's decor view as the search root, so this overload only works after the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent under source or the
    // view has another class, so the layout must contain every id used here.
    target.iv_account_image = Utils.findRequiredViewAsType(source, R.id.iv_account_image, "field 'iv_account_image'", ImageView.class);
    target.ll_time_xiax = Utils.findRequiredViewAsType(source, R.id.ll_time_xiax, "field 'll_time_xiax'", LinearLayout.class);
    target.rent_item_gametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'rent_item_gametype'", ImageView.class);
    target.tv_account_pn = Utils.findRequiredViewAsType(source, R.id.tv_account_pn, "field 'tv_account_pn'", TextView.class);
    target.tv_offline_notice = Utils.findRequiredViewAsType(source, R.id.tv_offline_notice, "field 'tv_offline_notice'", TextView.class);
    target.iv_account_bao = Utils.findRequiredViewAsType(source, R.id.iv_account_bao, "field 'iv_account_bao'", TextView.class);
    target.iv_account_pei = Utils.findRequiredViewAsType(source, R.id.iv_account_pei, "field 'iv_account_pei'", TextView.class);
    target.iv_account_shang = Utils.findRequiredViewAsType(source, R.id.iv_account_shang, "field 'iv_account_shang'", TextView.class);
    target.iv_account_ding = Utils.findRequiredViewAsType(source, R.id.iv_account_ding, "field 'iv_account_ding'", TextView.class);
    target.tv_renting_period = Utils.findRequiredViewAsType(source, R.id.tv_renting_period, "field 'mTvRentingPeriod'", TextView.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager are left to the
    // activity.
    target.rv_goods_prices = Utils.findRequiredViewAsType(source, R.id.rv_goods_prices, "field 'rv_goods_prices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    // The cast fails unless the layout's tv_add is a Button, even though the name suggests a
    // TextView.
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", Button.class);
    tvAddView = view;
    // The debounced listener drops a click that arrives before clicking is re-enabled after the
    // previous one, which guards the quantity buttons against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound control calls onViewClicked, so that method has to branch on the clicked
        // view, usually by its id, to decide between changing the quantity, choosing a red packet,
        // picking a time, submitting or opening the agreement.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce' and method 'onViewClicked'");
    target.tv_reduce = Utils.castView(view, R.id.tv_reduce, "field 'tv_reduce'", Button.class);
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time_num = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tv_time_num'", TextView.class);
    // The whole red packet row is clickable, not just its text view tv_red_packet.
    view = Utils.findRequiredView(source, R.id.rl_redpacket, "field 'rl_redpacket' and method 'onViewClicked'");
    target.rl_redpacket = Utils.castView(view, R.id.rl_redpacket, "field 'rl_redpacket'", RelativeLayout.class);
    rlRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The TextDrawable for the booking time is both stored and made clickable, so the activity can
    // update its text and also react to taps on it.
    view = Utils.findRequiredView(source, R.id.td_bespeak_time, "field 'td_bespeak_time' and method 'onViewClicked'");
    target.td_bespeak_time = Utils.castView(view, R.id.td_bespeak_time, "field 'td_bespeak_time'", TextDrawable.class);
    tdBespeakTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_red_packet = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tv_red_packet'", TextView.class);
    target.tv_rent_money = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tv_rent_money'", TextView.class);
    target.tv_deposit_money = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'tv_deposit_money'", TextView.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    target.td_tishi = Utils.findRequiredViewAsType(source, R.id.td_tishi, "field 'mTdTishi'", TextDrawable.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // Submit is wired on its own; this binding does not consult cb_agreement before calling the
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'mTvSubmitOrder' and method 'onViewClicked'");
    target.tv_submit_order = Utils.castView(view, R.id.tv_submit_order, "field 'mTvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_order_time = Utils.findRequiredViewAsType(source, R.id.rl_order_time, "field 'mRlOrderTime'", RelativeLayout.class);
    // Bound for its click only, with no activity field, so unbind relies on tvAgreementView to
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second unbind ends here with an exception, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the activity must not touch them after
    // unbinding.
    target.iv_account_image = null;
    target.ll_time_xiax = null;
    target.rent_item_gametype = null;
    target.tv_account_pn = null;
    target.tv_offline_notice = null;
    target.iv_account_bao = null;
    target.iv_account_pei = null;
    target.iv_account_shang = null;
    target.iv_account_ding = null;
    target.tv_renting_period = null;
    target.rv_goods_prices = null;
    target.tv_add = null;
    target.tv_reduce = null;
    target.tv_time_num = null;
    target.rl_redpacket = null;
    target.td_bespeak_time = null;
    target.tv_red_packet = null;
    target.tv_rent_money = null;
    target.tv_deposit_money = null;
    target.tv_pay_num = null;
    target.td_tishi = null;
    target.cb_agreement = null;
    target.tv_submit_order = null;
    target.rl_order_time = null;

    // Removing the listeners matters because each one captures target; a view that outlives the
    // activity would otherwise keep the activity alive.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    rlRedpacketView.setOnClickListener(null);
    rlRedpacketView = null;
    tdBespeakTimeView.setOnClickListener(null);
    tdBespeakTimeView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
    // Detached like the others even though no activity field was ever set for this view.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
