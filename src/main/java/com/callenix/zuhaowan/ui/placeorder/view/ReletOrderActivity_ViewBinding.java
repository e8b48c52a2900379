/*
 * Binds the activity's layout views into its fields and routes taps on the add, reduce and submit
 * controls to the activity's onClick method. The constructor performs every lookup and listener
 * assignment up front. The three clickable views are also kept in this object so that unbind,
 * which may run only once, can clear both the activity's fields and the listeners.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;
import android.widget.Button;

public class ReletOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind clears it first to reject later calls.
   */
  private ReletOrderActivity target;

  /**
   * References to the clickable views, kept so their listeners can be removed after the activity's
   * own fields are nulled.
   */
  private View tvAddView;
  private View tvReduceView;
  private View tvSubmitOrderView;

  @UiThread
  public ReletOrderActivity_ViewBinding(ReletOrderActivity target) {
    // Looks up views from the decor view, which only holds the screen's views once the layout has
    // been set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReletOrderActivity_ViewBinding(final ReletOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup either returns a view of the requested class or throws IllegalStateException
    // naming the member, so any id missing from the layout stops binding here.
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
    // Only the list view itself is assigned; its adapter is set up elsewhere.
    target.rv_goods_prices = Utils.findRequiredViewAsType(source, R.id.rv_goods_prices, "field 'rv_goods_prices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    // The cast requires the layout's tv_add to be a Button; any other view class makes the cast
    // throw.
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", Button.class);
    tvAddView = view;
    // Debouncing drops a click that comes before the previous click's re-enable has run on the
    // main thread, so one fast double tap changes the quantity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The add, reduce and submit handlers all call onClick, so the activity must distinguish
        // them by the passed view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce' and method 'onViewClicked'");
    target.tv_reduce = Utils.castView(view, R.id.tv_reduce, "field 'tv_reduce'", Button.class);
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields, looked up without listeners; the activity writes the quantity and
    // amounts into them.
    target.tv_time_num = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tv_time_num'", TextView.class);
    target.tv_rent_money = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tv_rent_money'", TextView.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    target.td_tishi = Utils.findRequiredViewAsType(source, R.id.td_tishi, "field 'mTdTishi'", TextDrawable.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // Submit is bound for both its field and its click; cb_agreement is not checked here.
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
    ReletOrderActivity target = this.target;
    // Throws on a second unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity without view references, so code that runs after
    // unbind must not use them.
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
    target.rv_goods_prices = null;
    target.tv_add = null;
    target.tv_reduce = null;
    target.tv_time_num = null;
    target.tv_rent_money = null;
    target.tv_pay_num = null;
    target.td_tishi = null;
    target.cb_agreement = null;
    target.tv_submit_order = null;

    // The listeners capture target, so they are detached to keep the views from holding the
    // activity after unbinding.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
  }
}
