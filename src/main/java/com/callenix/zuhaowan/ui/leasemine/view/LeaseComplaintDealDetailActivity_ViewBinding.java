/*
 * Wires a LeaseComplaintDealDetailActivity to its layout. The constructor looks up each view by
 * resource ID under a root view, checks its type and stores it in a field of the activity. Four of
 * those views also get debounced click listeners, and all four forward to the activity's single
 * onClick method. unbind reverses this by nulling every bound field and removing the four
 * listeners, and it can run only once per binding. Any lookup that finds no view, or finds a view
 * of another type, fails the whole construction with an exception that names the field.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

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

/**
 * Keeps the bound activity and the four clickable views, because unbind gets no root view and
 * still has to reach those views to detach their listeners.
 */
public class LeaseComplaintDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private LeaseComplaintDealDetailActivity target;

  /**
   * View for tv_ruser_agree, kept only so unbind can clear its click listener.
   */
  private View view2131755560;

  /**
   * View for tv_ruser_disagree, kept only so unbind can clear its click listener.
   */
  private View view2131755561;

  /**
   * View for tv_hao_suredeal, kept only so unbind can clear its click listener.
   */
  private View view2131755582;

  /**
   * View for tv_view_screenshot, which has no field in the activity and is bound only for clicks.
   */
  private View view2131755538;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set,
   * otherwise every required lookup throws.
   */
  @UiThread
  public LeaseComplaintDealDetailActivity_ViewBinding(LeaseComplaintDealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it, and they keep the
   * activity reachable until unbind detaches them.
   */
  @UiThread
  public LeaseComplaintDealDetailActivity_ViewBinding(final LeaseComplaintDealDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each click-bound view: the raw View receives the listener and is stored for
    // unbind, while castView gives the activity its typed reference.
    View view;
    // Each findRequiredViewAsType call searches source for the ID and throws if the view is absent
    // or not of the given class. The quoted text only labels the field in that error message.
    target.ivHomeList = Utils.findRequiredViewAsType(source, R.id.iv_home_list, "field 'iv_home_list'", ImageView.class);
    target.tvRentIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_rent_introduce, "field 'tv_rent_introduce'", TextView.class);
    target.rentItemGamename = Utils.findRequiredViewAsType(source, R.id.rent_item_gamename, "field 'rent_item_gamename'", TextView.class);
    target.rentItemGamequ = Utils.findRequiredViewAsType(source, R.id.rent_item_gamequ, "field 'rent_item_gamequ'", TextView.class);
    target.rentItemGameservice = Utils.findRequiredViewAsType(source, R.id.rent_item_gameservice, "field 'rent_item_gameservice'", TextView.class);
    target.tvHomeDeal = Utils.findRequiredViewAsType(source, R.id.tv_home_deal, "field 'tv_home_deal'", TextView.class);
    target.leaseorderItemOrdernum = Utils.findRequiredViewAsType(source, R.id.leaseorder_item_ordernum, "field 'leaseorder_item_ordernum'", TextView.class);
    target.leaseorderItemOrdertype = Utils.findRequiredViewAsType(source, R.id.leaseorder_item_ordertype, "field 'leaseorder_item_ordertype'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tvHuserid = Utils.findRequiredViewAsType(source, R.id.tv_huserid, "field 'tv_huserid'", TextView.class);
    target.tvPmoney = Utils.findRequiredViewAsType(source, R.id.tv_pmoney, "field 'tv_pmoney'", TextView.class);
    target.tvBzmoney = Utils.findRequiredViewAsType(source, R.id.tv_bzmoney, "field 'tv_bzmoney'", TextView.class);
    target.tvRentHours = Utils.findRequiredViewAsType(source, R.id.tv_rent_hours, "field 'tv_rent_hours'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tv_rent_type'", TextView.class);
    target.tvUnlockCode = Utils.findRequiredViewAsType(source, R.id.tv_unlock_code, "field 'tv_unlock_code'", TextView.class);
    target.tvStimer = Utils.findRequiredViewAsType(source, R.id.tv_stimer, "field 'tv_stimer'", TextView.class);
    target.tvTsTime = Utils.findRequiredViewAsType(source, R.id.tv_ts_time, "field 'tv_ts_time'", TextView.class);
    target.tvTsTime2 = Utils.findRequiredViewAsType(source, R.id.tv_ts_time2, "field 'tv_ts_time2'", TextView.class);
    target.tvEtime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'tv_etime'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tv_used_time'", TextView.class);
    target.tvComplainId = Utils.findRequiredViewAsType(source, R.id.tv_complain_id, "field 'tv_complain_id'", TextView.class);
    target.tvRuserid = Utils.findRequiredViewAsType(source, R.id.tv_ruserid, "field 'tv_ruserid'", TextView.class);
    target.tvTsUserqq = Utils.findRequiredViewAsType(source, R.id.tv_ts_userqq, "field 'tv_ts_userqq'", TextView.class);
    target.tvTsLx = Utils.findRequiredViewAsType(source, R.id.tv_ts_lx, "field 'tv_ts_lx'", TextView.class);
    target.tvTsRe = Utils.findRequiredViewAsType(source, R.id.tv_ts_re, "field 'tv_ts_re'", TextView.class);
    target.llPlatZt = Utils.findRequiredViewAsType(source, R.id.ll_plat_zt, "field 'll_plat_zt'", LinearLayout.class);
    target.tvPlatZt = Utils.findRequiredViewAsType(source, R.id.tv_plat_zt, "field 'tv_plat_zt'", TextView.class);
    target.llAdminLy = Utils.findRequiredViewAsType(source, R.id.ll_admin_ly, "field 'll_admin_ly'", LinearLayout.class);
    target.tvAdminLy = Utils.findRequiredViewAsType(source, R.id.tv_admin_ly, "field 'tv_admin_ly'", TextView.class);
    target.llSellerDeal = Utils.findRequiredViewAsType(source, R.id.ll_seller_deal, "field 'll_seller_deal'", LinearLayout.class);
    target.tvSellerDeal = Utils.findRequiredViewAsType(source, R.id.tv_seller_deal, "field 'tv_seller_deal'", TextView.class);
    target.llMoneyRenturn = Utils.findRequiredViewAsType(source, R.id.ll_money_renturn, "field 'll_money_renturn'", LinearLayout.class);
    target.llCostMoney = Utils.findRequiredViewAsType(source, R.id.ll_cost_money, "field 'll_cost_money'", LinearLayout.class);
    target.llHaoMs = Utils.findRequiredViewAsType(source, R.id.ll_hao_ms, "field 'll_hao_ms'", LinearLayout.class);
    target.tvMoneyRenturn = Utils.findRequiredViewAsType(source, R.id.tv_money_renturn, "field 'tv_money_renturn'", TextView.class);
    target.tvCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tv_cost_money'", TextView.class);
    target.tvHaoMs = Utils.findRequiredViewAsType(source, R.id.tv_hao_ms, "field 'tv_hao_ms'", TextView.class);
    target.llBuyerDeal = Utils.findRequiredViewAsType(source, R.id.ll_buyer_deal, "field 'll_buyer_deal'", LinearLayout.class);
    // Split into findRequiredView and castView so that the same View instance both fills
    // tvRuserAgree and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_ruser_agree, "field 'tv_ruser_agree' and method 'onViewClicked'");
    target.tvRuserAgree = Utils.castView(view, R.id.tv_ruser_agree, "field 'tv_ruser_agree'", TextView.class);
    view2131755560 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a quick double tap reaches onClick once. doClick passes the clicked view, so onClick must
    // tell the four views apart by their IDs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruser_disagree, "field 'tv_ruser_disagree' and method 'onViewClicked'");
    target.tvRuserDisagree = Utils.castView(view, R.id.tv_ruser_disagree, "field 'tv_ruser_disagree'", TextView.class);
    view2131755561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mix of camelCase and underscore names matches the activity's fields exactly as declared,
    // so renaming either side alone breaks compilation.
    target.ll_buyer_deal_status = Utils.findRequiredViewAsType(source, R.id.ll_buyer_deal_status, "field 'll_buyer_deal_status'", LinearLayout.class);
    target.llRuMsg = Utils.findRequiredViewAsType(source, R.id.ll_ru_msg, "field 'll_ru_msg'", LinearLayout.class);
    target.tv_buyer_deal_status = Utils.findRequiredViewAsType(source, R.id.tv_buyer_deal_status, "field 'tv_buyer_deal_status'", TextView.class);
    target.tvRuMsg = Utils.findRequiredViewAsType(source, R.id.tv_ru_msg, "field 'tv_ru_msg'", TextView.class);
    target.llPlatInvolveRemark = Utils.findRequiredViewAsType(source, R.id.ll_plat_involve_remark, "field 'll_plat_involve_remark'", LinearLayout.class);
    target.tvPlatInvolveRemark = Utils.findRequiredViewAsType(source, R.id.tv_plat_involve_remark, "field 'tv_plat_involve_remark'", TextView.class);
    target.ll_buyer_msg = Utils.findRequiredViewAsType(source, R.id.ll_buyer_msg, "field 'll_buyer_msg'", LinearLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.etBuyerDeal = Utils.findRequiredViewAsType(source, R.id.et_buyer_deal, "field 'et_buyer_deal'", EditText.class);
    target.tvMaxRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_rent_money, "field 'tv_max_rent_money'", TextView.class);
    target.tvBzmoneyAgree = Utils.findRequiredViewAsType(source, R.id.tv_bzmoney_agree, "field 'tv_bzmoney_agree'", TextView.class);
    target.tvBzmoneyDisagree = Utils.findRequiredViewAsType(source, R.id.tv_bzmoney_disagree, "field 'tv_bzmoney_disagree'", TextView.class);
    target.tvBzmoneyDisagreeShow = Utils.findRequiredViewAsType(source, R.id.tv_bzmoney_disagree_show, "field 'tv_bzmoney_disagree_show'", TextView.class);
    target.llBzmoneyReturn = Utils.findRequiredViewAsType(source, R.id.ll_bzmoney_return, "field 'll_bzmoney_return'", LinearLayout.class);
    target.etRetrunMoney = Utils.findRequiredViewAsType(source, R.id.et_retrun_money, "field 'et_retrun_money'", EditText.class);
    target.etHaoMs = Utils.findRequiredViewAsType(source, R.id.et_hao_ms, "field 'et_hao_ms'", EditText.class);
    target.llHaoDeal = Utils.findRequiredViewAsType(source, R.id.ll_hao_deal, "field 'll_hao_deal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hao_suredeal, "field 'tv_hao_suredeal' and method 'onViewClicked'");
    target.tvHaoSuredeal = Utils.castView(view, R.id.tv_hao_suredeal, "field 'tv_hao_suredeal'", TextView.class);
    view2131755582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only, with no castView and no target field, so the activity reaches this
    // view only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_view_screenshot, "method 'onViewClicked'");
    view2131755538 = view;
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
    // The binding is copied to a local and this.target is nulled before any clearing, so a second
    // call throws IllegalStateException at once instead of repeating the work.
    LeaseComplaintDealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops holding views after unbinding; activity code
    // that reads these fields afterwards sees null.
    target.ivHomeList = null;
    target.tvRentIntroduce = null;
    target.rentItemGamename = null;
    target.rentItemGamequ = null;
    target.rentItemGameservice = null;
    target.tvHomeDeal = null;
    target.leaseorderItemOrdernum = null;
    target.leaseorderItemOrdertype = null;
    target.tvOrderId = null;
    target.tvHuserid = null;
    target.tvPmoney = null;
    target.tvBzmoney = null;
    target.tvRentHours = null;
    target.tvRentType = null;
    target.tvUnlockCode = null;
    target.tvStimer = null;
    target.tvTsTime = null;
    target.tvTsTime2 = null;
    target.tvEtime = null;
    target.tvUsedTime = null;
    target.tvComplainId = null;
    target.tvRuserid = null;
    target.tvTsUserqq = null;
    target.tvTsLx = null;
    target.tvTsRe = null;
    target.llPlatZt = null;
    target.tvPlatZt = null;
    target.llAdminLy = null;
    target.tvAdminLy = null;
    target.llSellerDeal = null;
    target.tvSellerDeal = null;
    target.llMoneyRenturn = null;
    target.llCostMoney = null;
    target.llHaoMs = null;
    target.tvMoneyRenturn = null;
    target.tvCostMoney = null;
    target.tvHaoMs = null;
    target.llBuyerDeal = null;
    target.tvRuserAgree = null;
    target.tvRuserDisagree = null;
    target.ll_buyer_deal_status = null;
    target.llRuMsg = null;
    target.tv_buyer_deal_status = null;
    target.tvRuMsg = null;
    target.llPlatInvolveRemark = null;
    target.tvPlatInvolveRemark = null;
    target.ll_buyer_msg = null;
    target.tvCountDown = null;
    target.etBuyerDeal = null;
    target.tvMaxRentMoney = null;
    target.tvBzmoneyAgree = null;
    target.tvBzmoneyDisagree = null;
    target.tvBzmoneyDisagreeShow = null;
    target.llBzmoneyReturn = null;
    target.etRetrunMoney = null;
    target.etHaoMs = null;
    target.llHaoDeal = null;
    target.tvHaoSuredeal = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target. Nulling the view fields afterwards means this binding holds no views
    // either.
    view2131755560.setOnClickListener(null);
    view2131755560 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;
    view2131755582.setOnClickListener(null);
    view2131755582 = null;
    view2131755538.setOnClickListener(null);
    view2131755538 = null;
  }
}
