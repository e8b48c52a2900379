/*
 * Binds the FreeRentDescActivity screen by looking up thirty-eight typed views and assigning them
 * to the activity's fields. It also attaches a click listener to nine views, two of which are
 * among those fields. Every listener forwards the clicked view to the activity's onClick. Each
 * clickable view is also kept in a private field of this binding, so unbind can detach its
 * listener after nulling the activity's fields. Construction needs the layout to be present, and
 * unbind may run only once.
 */
package com.callenix.zuhaowan.ui.free.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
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

import jaydenxiao.com.expandabletextview.ExpandableTextView;
import com.callenix.zuhaowan.widget.CollapsedTextView;

public class FreeRentDescActivity_ViewBinding implements Unbinder {
  private FreeRentDescActivity target;

  /**
   * This field and the eight View fields below each hold one view that got a listener, only so
   * unbind can reach it again. They are set in the two-argument constructor and cleared in unbind.
   */
  private View view2131755457;

  private View view2131755472;

  private View view2131755439;

  private View view2131755443;

  private View view2131755441;

  private View view2131755445;

  private View view2131755444;

  private View view2131755470;

  private View view2131755467;

  @UiThread
  public FreeRentDescActivity_ViewBinding(FreeRentDescActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeRentDescActivity_ViewBinding(final FreeRentDescActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable lookup. It lets the same instance be cast into a
    // field, remembered for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // missing or the class does not match. Binding then stops part way, with earlier fields
    // already set.
    target.rlTitlebar1 = Utils.findRequiredViewAsType(source, R.id.rl_titlebar_1, "field 'rl_titlebar_1'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.rlTitlebar2 = Utils.findRequiredViewAsType(source, R.id.rl_titlebar_2, "field 'rl_titlebar_2'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ddlGoods = Utils.findRequiredViewAsType(source, R.id.ddl_goods, "field 'ddl_goods'", DragScrollDetailsLayout.class);
    target.flagTips = Utils.findRequiredViewAsType(source, R.id.flag_tips, "field 'flag_tips'", TextView.class);
    target.ivAccountImage = Utils.findRequiredViewAsType(source, R.id.iv_account_image, "field 'iv_account_image'", ImageView.class);
    target.ll_account_notoffline = Utils.findRequiredViewAsType(source, R.id.ll_account_notoffline, "field 'll_account_notoffline'", LinearLayout.class);
    target.rentItemGametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'rent_item_gametype'", ImageView.class);
    target.tvAccountPn = Utils.findRequiredViewAsType(source, R.id.tv_account_pn, "field 'tv_account_pn'", TextView.class);
    target.llOfflineNotice = Utils.findRequiredViewAsType(source, R.id.ll_offline_notice, "field 'll_offline_notice'", LinearLayout.class);
    target.tv_money_p = Utils.findRequiredViewAsType(source, R.id.tv_money_p, "field 'tv_money_p'", TextView.class);
    target.tv_money_t = Utils.findRequiredViewAsType(source, R.id.tv_money_t, "field 'tv_money_t'", TextView.class);
    target.tvAccountTransactionDealStatistics = Utils.findRequiredViewAsType(source, R.id.tv_account_transaction_deal_statistics, "field 'tv_account_transaction_deal_statistics'", TextView.class);
    // These four are cast to TextView, so the views at these ids must be TextView or a subclass.
    // Any other class there makes the lookup throw.
    target.ivAccountBao = Utils.findRequiredViewAsType(source, R.id.iv_account_bao, "field 'iv_account_bao'", TextView.class);
    target.ivAccountPei = Utils.findRequiredViewAsType(source, R.id.iv_account_pei, "field 'iv_account_pei'", TextView.class);
    target.ivAccountShang = Utils.findRequiredViewAsType(source, R.id.iv_account_shang, "field 'iv_account_shang'", TextView.class);
    target.ivAccountDing = Utils.findRequiredViewAsType(source, R.id.iv_account_ding, "field 'iv_account_ding'", TextView.class);
    target.llAllowNotice = Utils.findRequiredViewAsType(source, R.id.ll_allow_notice, "field 'll_allow_notice'", LinearLayout.class);
    target.tvAllowNotice = Utils.findRequiredViewAsType(source, R.id.tv_allow_notice, "field 'tv_allow_notice'", TextView.class);
    target.tvAccountZtmap = Utils.findRequiredViewAsType(source, R.id.tv_account_ztmap, "field 'tv_account_ztmap'", TextView.class);
    // Bound as RelativeLayout, so the view at this id must be a RelativeLayout or a subclass for
    // the cast to succeed.
    target.llAccountDingdanefttime = Utils.findRequiredViewAsType(source, R.id.ll_account_dingdanefttime, "field 'll_account_dingdanefttime'", RelativeLayout.class);
    target.tvAccountDingdanefttime = Utils.findRequiredViewAsType(source, R.id.tv_account_dingdanefttime, "field 'tv_account_dingdanefttime'", TextView.class);
    // Uses two steps instead of one typed lookup. The untyped view is needed for the listener, and
    // this description names the method as well as the field if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_account_dingdaninrent, "field 'll_account_dingdaninrent' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a LinearLayout.
    target.llAccountDingdaninrent = Utils.castView(view, R.id.ll_account_dingdaninrent, "field 'll_account_dingdaninrent'", LinearLayout.class);
    view2131755457 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until a
    // reset posted to the main thread runs. A fast double tap therefore reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, the only argument onClick receives to tell the nine
        // click sources apart.
        target.onClick(p0);
      }
    });
    target.tvAccountSzq = Utils.findRequiredViewAsType(source, R.id.tv_account_szq, "field 'tv_account_szq'", TextView.class);
    target.tvAccountBzmoney = Utils.findRequiredViewAsType(source, R.id.tv_account_bzmoney, "field 'tv_account_bzmoney'", TextView.class);
    target.tvAcconutRentbaseline = Utils.findRequiredViewAsType(source, R.id.tv_acconut_rentbaseline, "field 'tv_acconut_rentbaseline'", TextView.class);
    target.tvZqOms = Utils.findRequiredViewAsType(source, R.id.tv_zq_oms, "field 'tv_zq_oms'", TextView.class);
    target.tvAccountShfs = Utils.findRequiredViewAsType(source, R.id.tv_account_shfs, "field 'tv_account_shfs'", TextView.class);
    // Cast to the project's CollapsedTextView rather than plain TextView, so the layout must use
    // that widget at this id.
    target.tvGoodsDescribeContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe_content, "field 'tv_goods_describe_content'", CollapsedTextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tvGameZone = Utils.findRequiredViewAsType(source, R.id.tv_game_zone, "field 'tv_game_zone'", TextView.class);
    target.tvGameServer = Utils.findRequiredViewAsType(source, R.id.tv_game_server, "field 'tv_game_server'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    // Same two-step pattern as the rent row: tv_getscore becomes both a typed field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_getscore, "field 'tv_getscore' and method 'onViewClicked'");
    target.tvGetscore = Utils.castView(view, R.id.tv_getscore, "field 'tv_getscore'", TextView.class);
    view2131755472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // The remaining seven click sources have no activity field, so the stored View field is this
    // binding's only reference to each. Their descriptions name only the method.
    view = Utils.findRequiredView(source, R.id.iv_back_1, "method 'onViewClicked'");
    view2131755439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_2, "method 'onViewClicked'");
    view2131755443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_1, "method 'onViewClicked'");
    view2131755441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_2, "method 'onViewClicked'");
    view2131755445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    view2131755444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view2131755470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onViewClicked'");
    view2131755467 = view;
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
    FreeRentDescActivity target = this.target;
    // Guards against a second unbind. this.target is cleared just below, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-eight fields assigned in the constructor, so the activity holds none of
    // these views after unbinding.
    target.rlTitlebar1 = null;
    target.tvTitleBar = null;
    target.rlTitlebar2 = null;
    target.tablayout = null;
    target.ddlGoods = null;
    target.flagTips = null;
    target.ivAccountImage = null;
    target.ll_account_notoffline = null;
    target.rentItemGametype = null;
    target.tvAccountPn = null;
    target.llOfflineNotice = null;
    target.tv_money_p = null;
    target.tv_money_t = null;
    target.tvAccountTransactionDealStatistics = null;
    target.ivAccountBao = null;
    target.ivAccountPei = null;
    target.ivAccountShang = null;
    target.ivAccountDing = null;
    target.llAllowNotice = null;
    target.tvAllowNotice = null;
    target.tvAccountZtmap = null;
    target.llAccountDingdanefttime = null;
    target.tvAccountDingdanefttime = null;
    target.llAccountDingdaninrent = null;
    target.tvAccountSzq = null;
    target.tvAccountBzmoney = null;
    target.tvAcconutRentbaseline = null;
    target.tvZqOms = null;
    target.tvAccountShfs = null;
    target.tvGoodsDescribeContent = null;
    target.tv_game_name = null;
    target.tvGameZone = null;
    target.tvGameServer = null;
    target.viewpager = null;
    target.tvCollect = null;
    target.tvGetscore = null;
    target.tvRent = null;
    target.llComment = null;

    // Each listener captures the activity, so it is detached before the stored view is dropped.
    // Otherwise the view would keep calling onClick on the activity after unbind.
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755472.setOnClickListener(null);
    view2131755472 = null;
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
    view2131755443.setOnClickListener(null);
    view2131755443 = null;
    view2131755441.setOnClickListener(null);
    view2131755441 = null;
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755470.setOnClickListener(null);
    view2131755470 = null;
    view2131755467.setOnClickListener(null);
    view2131755467 = null;
  }
}
