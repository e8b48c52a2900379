/*
 * Connects TenantComplaintDealDetailActivity's fields to the views of its layout and routes clicks
 * on four views to the activity's onClick. The constructor looks up every required view under one
 * root, assigning fields and attaching debounced listeners as it goes. unbind later nulls the same
 * fields and detaches those listeners. The four private view fields exist only so unbind can reach
 * the clickable views, two of which have no field on the activity. One binding object serves one
 * bind/unbind cycle: after unbind the target is gone and a second call throws.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class TenantComplaintDealDetailActivity_ViewBinding implements Unbinder {
  private TenantComplaintDealDetailActivity target;

  /**
   * Kept for unbind: the listeners set on these views capture the activity, so each listener must
   * be detached through this reference.
   */
  private View ruserAgreeView;
  private View ruserDisagreeView;
  /**
   * tv_view_screenshot and tv_sure_disagree get no activity field, so these are the only handles
   * to them.
   */
  private View viewScreenshotView;
  private View sureDisagreeView;

  @UiThread
  public TenantComplaintDealDetailActivity_ViewBinding(TenantComplaintDealDetailActivity target) {
    // Binds against the decor view, so every id must exist somewhere in the window's current
    // hierarchy; a missing one throws, and fields after it stay unassigned.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture this parameter, not the field;
   * unbind nulls the field, but only removing the listeners releases the captured references.
   */
  @UiThread
  public TenantComplaintDealDetailActivity_ViewBinding(final TenantComplaintDealDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the requested class. A layout change that drops or retypes a view therefore
    // fails at bind time rather than later as a null or cast error.
    target.iv_home_list = Utils.findRequiredViewAsType(source, R.id.iv_home_list, "field 'iv_home_list'", ImageView.class);
    target.tv_rent_introduce = Utils.findRequiredViewAsType(source, R.id.tv_rent_introduce, "field 'tv_rent_introduce'", TextView.class);
    target.rent_item_gamename = Utils.findRequiredViewAsType(source, R.id.rent_item_gamename, "field 'rent_item_gamename'", TextView.class);
    target.rent_item_gamequ = Utils.findRequiredViewAsType(source, R.id.rent_item_gamequ, "field 'rent_item_gamequ'", TextView.class);
    target.rent_item_gameservice = Utils.findRequiredViewAsType(source, R.id.rent_item_gameservice, "field 'rent_item_gameservice'", TextView.class);
    target.tv_home_deal = Utils.findRequiredViewAsType(source, R.id.tv_home_deal, "field 'tv_home_deal'", TextView.class);
    target.leaseorder_item_ordernum = Utils.findRequiredViewAsType(source, R.id.leaseorder_item_ordernum, "field 'leaseorder_item_ordernum'", TextView.class);
    target.leaseorder_item_ordertype = Utils.findRequiredViewAsType(source, R.id.leaseorder_item_ordertype, "field 'leaseorder_item_ordertype'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_huserid = Utils.findRequiredViewAsType(source, R.id.tv_huserid, "field 'tv_huserid'", TextView.class);
    target.tv_pmoney = Utils.findRequiredViewAsType(source, R.id.tv_pmoney, "field 'tv_pmoney'", TextView.class);
    target.tv_bzmoney = Utils.findRequiredViewAsType(source, R.id.tv_bzmoney, "field 'tv_bzmoney'", TextView.class);
    target.tv_rent_hours = Utils.findRequiredViewAsType(source, R.id.tv_rent_hours, "field 'tv_rent_hours'", TextView.class);
    target.tv_rent_type = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tv_rent_type'", TextView.class);
    target.tv_unlock_code = Utils.findRequiredViewAsType(source, R.id.tv_unlock_code, "field 'tv_unlock_code'", TextView.class);
    target.tv_stimer = Utils.findRequiredViewAsType(source, R.id.tv_stimer, "field 'tv_stimer'", TextView.class);
    target.tv_ts_time = Utils.findRequiredViewAsType(source, R.id.tv_ts_time, "field 'tv_ts_time'", TextView.class);
    target.tv_ts_time2 = Utils.findRequiredViewAsType(source, R.id.tv_ts_time2, "field 'tv_ts_time2'", TextView.class);
    target.tv_etime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'tv_etime'", TextView.class);
    target.tv_used_time = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tv_used_time'", TextView.class);
    target.tv_complain_id = Utils.findRequiredViewAsType(source, R.id.tv_complain_id, "field 'tv_complain_id'", TextView.class);
    target.tv_ruserid = Utils.findRequiredViewAsType(source, R.id.tv_ruserid, "field 'tv_ruserid'", TextView.class);
    target.tv_ts_userqq = Utils.findRequiredViewAsType(source, R.id.tv_ts_userqq, "field 'tv_ts_userqq'", TextView.class);
    target.tv_ts_lx = Utils.findRequiredViewAsType(source, R.id.tv_ts_lx, "field 'tv_ts_lx'", TextView.class);
    target.tv_ts_re = Utils.findRequiredViewAsType(source, R.id.tv_ts_re, "field 'tv_ts_re'", TextView.class);
    target.ll_plat_zt = Utils.findRequiredViewAsType(source, R.id.ll_plat_zt, "field 'll_plat_zt'", LinearLayout.class);
    target.tv_plat_zt = Utils.findRequiredViewAsType(source, R.id.tv_plat_zt, "field 'tv_plat_zt'", TextView.class);
    target.ll_admin_ly = Utils.findRequiredViewAsType(source, R.id.ll_admin_ly, "field 'll_admin_ly'", LinearLayout.class);
    target.tv_admin_ly = Utils.findRequiredViewAsType(source, R.id.tv_admin_ly, "field 'tv_admin_ly'", TextView.class);
    target.ll_seller_deal = Utils.findRequiredViewAsType(source, R.id.ll_seller_deal, "field 'll_seller_deal'", LinearLayout.class);
    target.tv_seller_deal = Utils.findRequiredViewAsType(source, R.id.tv_seller_deal, "field 'tv_seller_deal'", TextView.class);
    target.ll_money_renturn = Utils.findRequiredViewAsType(source, R.id.ll_money_renturn, "field 'll_money_renturn'", LinearLayout.class);
    target.ll_cost_money = Utils.findRequiredViewAsType(source, R.id.ll_cost_money, "field 'll_cost_money'", LinearLayout.class);
    target.ll_hao_ms = Utils.findRequiredViewAsType(source, R.id.ll_hao_ms, "field 'll_hao_ms'", LinearLayout.class);
    target.tv_money_renturn = Utils.findRequiredViewAsType(source, R.id.tv_money_renturn, "field 'tv_money_renturn'", TextView.class);
    target.tv_cost_money = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tv_cost_money'", TextView.class);
    target.tv_hao_ms = Utils.findRequiredViewAsType(source, R.id.tv_hao_ms, "field 'tv_hao_ms'", TextView.class);
    target.ll_buyer_deal = Utils.findRequiredViewAsType(source, R.id.ll_buyer_deal, "field 'll_buyer_deal'", LinearLayout.class);
    // Clickable views are found once as a plain View and used three ways: cast into the activity
    // field, stored for unbind, and given the listener. The view local is reassigned for each such
    // id below.
    View view = Utils.findRequiredView(source, R.id.tv_ruser_agree, "field 'tv_ruser_agree' and method 'onViewClicked'");
    target.tv_ruser_agree = Utils.castView(view, R.id.tv_ruser_agree, "field 'tv_ruser_agree'", TextView.class);
    ruserAgreeView = view;
    // All four listeners forward to the same target.onClick, which must tell the views apart by
    // the clicked view. The debouncing wrapper drops further clicks until its re-enable, posted to
    // the main thread, runs, so a quick double tap leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the agree view; both views are stored so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_ruser_disagree, "field 'tv_ruser_disagree' and method 'onViewClicked'");
    target.tv_ruser_disagree = Utils.castView(view, R.id.tv_ruser_disagree, "field 'tv_ruser_disagree'", TextView.class);
    ruserDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_buyer_deal_status = Utils.findRequiredViewAsType(source, R.id.ll_buyer_deal_status, "field 'll_buyer_deal_status'", LinearLayout.class);
    target.ll_ru_msg = Utils.findRequiredViewAsType(source, R.id.ll_ru_msg, "field 'll_ru_msg'", LinearLayout.class);
    target.tv_buyer_deal_status = Utils.findRequiredViewAsType(source, R.id.tv_buyer_deal_status, "field 'tv_buyer_deal_status'", TextView.class);
    target.tv_ru_msg = Utils.findRequiredViewAsType(source, R.id.tv_ru_msg, "field 'tv_ru_msg'", TextView.class);
    target.ll_plat_involve_remark = Utils.findRequiredViewAsType(source, R.id.ll_plat_involve_remark, "field 'll_plat_involve_remark'", LinearLayout.class);
    target.tv_plat_involve_remark = Utils.findRequiredViewAsType(source, R.id.tv_plat_involve_remark, "field 'tv_plat_involve_remark'", TextView.class);
    target.ll_buyer_msg = Utils.findRequiredViewAsType(source, R.id.ll_buyer_msg, "field 'll_buyer_msg'", LinearLayout.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.et_buyer_deal = Utils.findRequiredViewAsType(source, R.id.et_buyer_deal, "field 'et_buyer_deal'", EditText.class);
    // Only a click target: the lookup is still required, so the layout must contain this id even
    // though the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_view_screenshot, "method 'onViewClicked'");
    viewScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, so if tv_sure_disagree is missing the exception surfaces only after all fields
    // above are set and three listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_sure_disagree, "method 'onViewClicked'");
    sureDisagreeView = view;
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
    TenantComplaintDealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind hit the check above; the local copy still
    // reaches the activity's fields below.
    this.target = null;

    // Nulls the same fields the constructor assigned, so the activity holds no view references
    // after unbind; a field added to the constructor needs a matching line here.
    target.iv_home_list = null;
    target.tv_rent_introduce = null;
    target.rent_item_gamename = null;
    target.rent_item_gamequ = null;
    target.rent_item_gameservice = null;
    target.tv_home_deal = null;
    target.leaseorder_item_ordernum = null;
    target.leaseorder_item_ordertype = null;
    target.tv_order_id = null;
    target.tv_huserid = null;
    target.tv_pmoney = null;
    target.tv_bzmoney = null;
    target.tv_rent_hours = null;
    target.tv_rent_type = null;
    target.tv_unlock_code = null;
    target.tv_stimer = null;
    target.tv_ts_time = null;
    target.tv_ts_time2 = null;
    target.tv_etime = null;
    target.tv_used_time = null;
    target.tv_complain_id = null;
    target.tv_ruserid = null;
    target.tv_ts_userqq = null;
    target.tv_ts_lx = null;
    target.tv_ts_re = null;
    target.ll_plat_zt = null;
    target.tv_plat_zt = null;
    target.ll_admin_ly = null;
    target.tv_admin_ly = null;
    target.ll_seller_deal = null;
    target.tv_seller_deal = null;
    target.ll_money_renturn = null;
    target.ll_cost_money = null;
    target.ll_hao_ms = null;
    target.tv_money_renturn = null;
    target.tv_cost_money = null;
    target.tv_hao_ms = null;
    target.ll_buyer_deal = null;
    target.tv_ruser_agree = null;
    target.tv_ruser_disagree = null;
    target.ll_buyer_deal_status = null;
    target.ll_ru_msg = null;
    target.tv_buyer_deal_status = null;
    target.tv_ru_msg = null;
    target.ll_plat_involve_remark = null;
    target.tv_plat_involve_remark = null;
    target.ll_buyer_msg = null;
    target.tv_count_down = null;
    target.et_buyer_deal = null;

    // The four held views are non-null here because every constructor lookup was required.
    // Removing a listener drops its captured reference to the activity, and nulling the field
    // drops this object's reference to the view.
    ruserAgreeView.setOnClickListener(null);
    ruserAgreeView = null;
    ruserDisagreeView.setOnClickListener(null);
    ruserDisagreeView = null;
    viewScreenshotView.setOnClickListener(null);
    viewScreenshotView = null;
    sureDisagreeView.setOnClickListener(null);
    sureDisagreeView = null;
  }
}
