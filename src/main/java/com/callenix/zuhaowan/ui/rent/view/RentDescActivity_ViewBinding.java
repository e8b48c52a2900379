/*
 * Connects RentDescActivity to its layout: the constructor finds each required view by id, writes
 * it into the activity's matching field, and attaches click listeners that all forward to the
 * activity's onViewClicked. The eight clickable views are also kept in this binding's own fields,
 * so unbind can detach their listeners after nulling the activity's fields. Construction must
 * happen on the UI thread after the content view is set, because every lookup is required and
 * throws if a view is absent. Unbind works once, and a second call throws.
 */
package com.callenix.zuhaowan.ui.rent.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.dragdetail.DragScrollDetailsLayout;
import com.example.xlhratingbar_lib.XLHRatingBar;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class RentDescActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which makes a second unbind
   * detectable.
   */
  private RentDescActivity target;

  /**
   * Each click view is held here, whether or not the activity also has a field for it, because
   * unbind needs the exact view to remove its listener; seven of the eight have no activity field
   * at all.
   */
  private View llAccountDingdaninrentView;
  private View ivBack1View;
  private View ivBack2View;
  private View ivShare1View;
  private View ivShare2View;
  private View tvAllCommentView;
  private View tvUpView;
  private View llCollectView;

  /**
   * Uses the window's decor view as the search root, so it finds views anywhere in the activity's
   * content and must be called after the content view is set.
   */
  @UiThread
  public RentDescActivity_ViewBinding(RentDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view; target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public RentDescActivity_ViewBinding(final RentDescActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the found view just long enough to
    // store it and attach the listener.
    View view;
    // Each plain lookup throws if the id is missing from source or the view is not of the stated
    // class, so a layout change that drops or retypes one of these views fails here rather than
    // later at first use.
    target.rl_titlebar_1 = Utils.findRequiredViewAsType(source, R.id.rl_titlebar_1, "field 'rl_titlebar_1'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.rl_titlebar_2 = Utils.findRequiredViewAsType(source, R.id.rl_titlebar_2, "field 'rl_titlebar_2'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ddl_goods = Utils.findRequiredViewAsType(source, R.id.ddl_goods, "field 'ddl_goods'", DragScrollDetailsLayout.class);
    target.flag_tips = Utils.findRequiredViewAsType(source, R.id.flag_tips, "field 'flag_tips'", TextView.class);
    target.rv_goods_prices = Utils.findRequiredViewAsType(source, R.id.rv_goods_prices, "field 'rv_goods_prices'", RecyclerView.class);
    target.iv_account_image = Utils.findRequiredViewAsType(source, R.id.iv_account_image, "field 'iv_account_image'", ImageView.class);
    target.ll_account_notoffline = Utils.findRequiredViewAsType(source, R.id.ll_account_notoffline, "field 'll_account_notoffline'", LinearLayout.class);
    target.rent_item_gametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'rent_item_gametype'", ImageView.class);
    target.tv_account_pn = Utils.findRequiredViewAsType(source, R.id.tv_account_pn, "field 'tv_account_pn'", TextView.class);
    target.ll_offline_notice = Utils.findRequiredViewAsType(source, R.id.ll_offline_notice, "field 'll_offline_notice'", LinearLayout.class);
    target.tv_money_p = Utils.findRequiredViewAsType(source, R.id.tv_money_p, "field 'tv_money_p'", TextView.class);
    target.tv_account_transaction_deal_statistics = Utils.findRequiredViewAsType(source, R.id.tv_account_transaction_deal_statistics, "field 'tv_account_transaction_deal_statistics'", TextView.class);
    target.iv_account_bao = Utils.findRequiredViewAsType(source, R.id.iv_account_bao, "field 'iv_account_bao'", TextView.class);
    target.iv_account_pei = Utils.findRequiredViewAsType(source, R.id.iv_account_pei, "field 'iv_account_pei'", TextView.class);
    target.iv_account_shang = Utils.findRequiredViewAsType(source, R.id.iv_account_shang, "field 'iv_account_shang'", TextView.class);
    target.iv_account_ding = Utils.findRequiredViewAsType(source, R.id.iv_account_ding, "field 'iv_account_ding'", TextView.class);
    target.ll_allow_notice = Utils.findRequiredViewAsType(source, R.id.ll_allow_notice, "field 'll_allow_notice'", LinearLayout.class);
    target.tv_allow_notice = Utils.findRequiredViewAsType(source, R.id.tv_allow_notice, "field 'tv_allow_notice'", TextView.class);
    target.tv_account_ztmap = Utils.findRequiredViewAsType(source, R.id.tv_account_ztmap, "field 'tv_account_ztmap'", TextView.class);
    target.ll_account_dingdanefttime = Utils.findRequiredViewAsType(source, R.id.ll_account_dingdanefttime, "field 'll_account_dingdanefttime'", LinearLayout.class);
    target.tv_account_dingdanefttime = Utils.findRequiredViewAsType(source, R.id.tv_account_dingdanefttime, "field 'tv_account_dingdanefttime'", TextView.class);
    target.ll_dingdanefttime = Utils.findRequiredViewAsType(source, R.id.ll_dingdanefttime, "field 'll_dingdanefttime'", LinearLayout.class);
    // This view is both a field and a click target, so it is found untyped first, then cast for
    // the field, and the same instance gets the listener; the message names both uses for the
    // error text.
    view = Utils.findRequiredView(source, R.id.ll_account_dingdaninrent, "field 'll_account_dingdaninrent' and method 'onViewClicked'");
    target.ll_account_dingdaninrent = Utils.castView(view, R.id.ll_account_dingdaninrent, "field 'll_account_dingdaninrent'", LinearLayout.class);
    llAccountDingdaninrentView = view;
    // DebouncingOnClickListener forwards a click to doClick only while its shared static flag is
    // enabled, then disables it until a task posted to the main thread re-enables it, so a quick
    // double tap reaches onViewClicked once and a near-simultaneous tap on another of these views
    // is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so one onViewClicked serves all eight click
        // targets and has to tell them apart from its argument.
        target.onViewClicked(p0);
      }
    });
    target.tv_account_szq = Utils.findRequiredViewAsType(source, R.id.tv_account_szq, "field 'tv_account_szq'", TextView.class);
    target.tv_account_bzmoney = Utils.findRequiredViewAsType(source, R.id.tv_account_bzmoney, "field 'tv_account_bzmoney'", TextView.class);
    target.tv_acconut_rentbaseline = Utils.findRequiredViewAsType(source, R.id.tv_acconut_rentbaseline, "field 'tv_acconut_rentbaseline'", TextView.class);
    target.tv_account_rentcancel_percent = Utils.findRequiredViewAsType(source, R.id.tv_account_rentcancel_percent, "field 'tv_account_rentcancel_percent'", TextView.class);
    target.tv_zq_oms = Utils.findRequiredViewAsType(source, R.id.tv_zq_oms, "field 'tv_zq_oms'", TextView.class);
    target.tv_account_shfs = Utils.findRequiredViewAsType(source, R.id.tv_account_shfs, "field 'tv_account_shfs'", TextView.class);
    target.tv_goods_describe_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe_content, "field 'tv_goods_describe_content'", ExpandableTextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_zone = Utils.findRequiredViewAsType(source, R.id.tv_game_zone, "field 'tv_game_zone'", TextView.class);
    target.tv_game_server = Utils.findRequiredViewAsType(source, R.id.tv_game_server, "field 'tv_game_server'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_account_appraise_count = Utils.findRequiredViewAsType(source, R.id.tv_account_appraise_count, "field 'tv_account_appraise_count'", TextView.class);
    target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
    target.tv_appraise_buyer_userid = Utils.findRequiredViewAsType(source, R.id.tv_appraise_buyer_userid, "field 'tv_appraise_buyer_userid'", TextView.class);
    target.ratingbar_appraise = Utils.findRequiredViewAsType(source, R.id.ratingbar_appraise, "field 'ratingbar_appraise'", XLHRatingBar.class);
    target.tv_appraise_buyer_r_t = Utils.findRequiredViewAsType(source, R.id.tv_appraise_buyer_r_t, "field 'tv_appraise_buyer_r_t'", TextView.class);
    target.tv_appraise_buyer_r_n = Utils.findRequiredViewAsType(source, R.id.tv_appraise_buyer_r_n, "field 'tv_appraise_buyer_r_n'", TextView.class);
    target.tv_appraise_saler_r_n = Utils.findRequiredViewAsType(source, R.id.tv_appraise_saler_r_n, "field 'tv_appraise_saler_r_n'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.tv_account_limit = Utils.findRequiredViewAsType(source, R.id.tv_account_limit, "field 'tv_account_limit'", TextView.class);
    target.tv_bespeak = Utils.findRequiredViewAsType(source, R.id.tv_bespeak, "field 'tv_bespeak'", TextView.class);
    target.tv_rent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
    // Only a listener is bound here; the activity has no field for this view, so the binding's own
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.iv_back_1, "method 'onViewClicked'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second back view is wired the same way as the first; onViewClicked learns which one was
    // tapped from the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_back_2, "method 'onViewClicked'");
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share views follow the same listener-only pattern, each stored so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_share_1, "method 'onViewClicked'");
    ivShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_2, "method 'onViewClicked'");
    ivShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onViewClicked'");
    tvAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_collect gets only a listener here; the tv_collect text view bound earlier is a separate
    // lookup by a different id.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener set in the constructor; it can
   * be called once.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before nulling the field, so the rest of the method can still reach the
    // activity.
    RentDescActivity target = this.target;
    // Reaching here with null means unbind already ran, because the next line is the only place
    // this binding nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the activity does not
    // keep the old hierarchy alive after unbind.
    target.rl_titlebar_1 = null;
    target.tvTitleBar = null;
    target.rl_titlebar_2 = null;
    target.tablayout = null;
    target.ddl_goods = null;
    target.flag_tips = null;
    target.rv_goods_prices = null;
    target.iv_account_image = null;
    target.ll_account_notoffline = null;
    target.rent_item_gametype = null;
    target.tv_account_pn = null;
    target.ll_offline_notice = null;
    target.tv_money_p = null;
    target.tv_account_transaction_deal_statistics = null;
    target.iv_account_bao = null;
    target.iv_account_pei = null;
    target.iv_account_shang = null;
    target.iv_account_ding = null;
    target.ll_allow_notice = null;
    target.tv_allow_notice = null;
    target.tv_account_ztmap = null;
    target.ll_account_dingdanefttime = null;
    target.tv_account_dingdanefttime = null;
    target.ll_dingdanefttime = null;
    // ll_account_dingdaninrent is nulled here with the other fields, while its listener is removed
    // below through the binding's own copy of the same view.
    target.ll_account_dingdaninrent = null;
    target.tv_account_szq = null;
    target.tv_account_bzmoney = null;
    target.tv_acconut_rentbaseline = null;
    target.tv_account_rentcancel_percent = null;
    target.tv_zq_oms = null;
    target.tv_account_shfs = null;
    target.tv_goods_describe_content = null;
    target.tv_game_name = null;
    target.tv_game_zone = null;
    target.tv_game_server = null;
    target.ll_comment = null;
    target.tv_account_appraise_count = null;
    target.iv_user_avatar = null;
    target.tv_appraise_buyer_userid = null;
    target.ratingbar_appraise = null;
    target.tv_appraise_buyer_r_t = null;
    target.tv_appraise_buyer_r_n = null;
    target.tv_appraise_saler_r_n = null;
    target.viewPager = null;
    target.tv_collect = null;
    target.tv_account_limit = null;
    target.tv_bespeak = null;
    target.tv_rent = null;

    // The anonymous listeners hold the activity through their captured target, so removing them
    // stops the views from keeping it reachable. These fields are non-null here because the
    // constructor throws before finishing if any lookup fails.
    llAccountDingdaninrentView.setOnClickListener(null);
    llAccountDingdaninrentView = null;
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    ivShare1View.setOnClickListener(null);
    ivShare1View = null;
    ivShare2View.setOnClickListener(null);
    ivShare2View = null;
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
  }
}
