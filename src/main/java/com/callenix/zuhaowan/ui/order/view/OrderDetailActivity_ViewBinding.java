/*
 * Connects OrderDetailActivity's view fields to the views of its inflated layout and routes clicks
 * on nine views to the activity's single onClick(View) method. The constructor looks up each id
 * under a root view, casts it to the field's declared widget type and stores it in the activity.
 * For each clickable view it also keeps its own reference so that unbind can detach the listener
 * later. unbind reverses the constructor: it clears every field it set, removes every listener it
 * added, and may run only once per binding. Since all nine listeners call the same method, the
 * activity must tell the clicks apart by the view it receives.
 */
package com.callenix.zuhaowan.ui.order.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared first in unbind; a null value here
   * marks the binding as already released.
   */
  private OrderDetailActivity target;

  /**
   * Views that were given click listeners, held by the binding itself because ll_goods_info and
   * tv_autologin_problem have no activity field, and the others are nulled in the activity before
   * their listeners are removed.
   */
  private View sendToView;
  private View complaintView;
  private View reletView;
  private View commentView;
  private View orderCancelView;
  private View scanLoginView;
  private View autoLoginView;
  private View goodsInfoView;
  private View autoLoginProblemView;

  /**
   * Binds against the window's decor view, so it must run after the layout has been set as
   * content; otherwise the first required lookup throws.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException with the quoted
   * description in the message, and a view of another type fails in the cast, so the layout ids
   * and the field types must stay in step.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found, cast for the activity field, kept in
    // a binding field, then given its listener.
    View view;
    // orderdetailOrdernum is bound as an EditText, so the layout must put an EditText, or a
    // subclass of it, under orderdetail_ordernum.
    target.orderdetailOrdernum = Utils.findRequiredViewAsType(source, R.id.orderdetail_ordernum, "field 'orderdetailOrdernum'", EditText.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.orderdetailTimename = Utils.findRequiredViewAsType(source, R.id.orderdetail_timename, "field 'orderdetailTimename'", TextView.class);
    target.leaseorderItemJsmrel = Utils.findRequiredViewAsType(source, R.id.leaseorder_item_jsmrel, "field 'leaseorderItemJsmrel'", RelativeLayout.class);
    target.ivHomeList = Utils.findRequiredViewAsType(source, R.id.iv_home_list, "field 'ivHomeList'", ImageView.class);
    target.rentItemTvNotoffline = Utils.findRequiredViewAsType(source, R.id.rent_item_tv_notoffline, "field 'rentItemTvNotoffline'", TextView.class);
    target.llTimeXiax = Utils.findRequiredViewAsType(source, R.id.ll_time_xiax, "field 'llTimeXiax'", LinearLayout.class);
    target.rentItemGametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'rentItemGametype'", ImageView.class);
    target.tvRentIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_rent_introduce, "field 'tvRentIntroduce'", TextView.class);
    target.tvRentItemAmount = Utils.findRequiredViewAsType(source, R.id.tv_rent_item_amount, "field 'tvRentItemAmount'", TextView.class);
    target.rentItemZutime = Utils.findRequiredViewAsType(source, R.id.rent_item_zutime, "field 'rentItemZutime'", TextView.class);
    target.rentItemIsyajin = Utils.findRequiredViewAsType(source, R.id.rent_item_isyajin, "field 'rentItemIsyajin'", TextView.class);
    target.tvHomeDeal = Utils.findRequiredViewAsType(source, R.id.tv_home_deal, "field 'tvHomeDeal'", TextView.class);
    target.rentItemGamename = Utils.findRequiredViewAsType(source, R.id.rent_item_gamename, "field 'rentItemGamename'", TextView.class);
    target.rentItemGamequ = Utils.findRequiredViewAsType(source, R.id.rent_item_gamequ, "field 'rentItemGamequ'", TextView.class);
    target.rentItemGameservice = Utils.findRequiredViewAsType(source, R.id.rent_item_gameservice, "field 'rentItemGameservice'", TextView.class);
    target.tv_order_rental = Utils.findRequiredViewAsType(source, R.id.tv_order_rental, "field 'tv_order_rental'", TextView.class);
    target.orderdetailOrdersave = Utils.findRequiredViewAsType(source, R.id.orderdetail_ordersave, "field 'orderdetailOrdersave'", TextView.class);
    target.orderdetailIshongb = Utils.findRequiredViewAsType(source, R.id.orderdetail_ishongb, "field 'orderdetailIshongb'", TextView.class);
    target.orderdetailPayamount = Utils.findRequiredViewAsType(source, R.id.orderdetail_payamount, "field 'orderdetailPayamount'", TextView.class);
    target.orderdetailPayamounttxt = Utils.findRequiredViewAsType(source, R.id.orderdetail_payamounttxt, "field 'orderdetailPayamounttxt'", TextView.class);
    target.orderdetailTsdetail = Utils.findRequiredViewAsType(source, R.id.orderdetail_tsdetail, "field 'orderdetailTsdetail'", TextView.class);
    target.ll_orderzh = Utils.findRequiredViewAsType(source, R.id.ll_orderzh, "field 'll_orderzh'", LinearLayout.class);
    target.tv_order_id_num = Utils.findRequiredViewAsType(source, R.id.tv_order_id_num, "field 'tv_order_id_num'", TextView.class);
    target.tv_passwordtype = Utils.findRequiredViewAsType(source, R.id.tv_passwordtype, "field 'tv_passwordtype'", TextView.class);
    target.tv_order_unlock_code = Utils.findRequiredViewAsType(source, R.id.tv_order_unlock_code, "field 'tv_order_unlock_code'", TextView.class);
    // The description names both the field and the method, so the error for a missing btn_send_to
    // points at both places that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_send_to, "field 'btn_send_to' and method 'onClick'");
    target.btn_send_to = Utils.castView(view, R.id.btn_send_to, "field 'btn_send_to'", Button.class);
    sendToView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier accepted click has
    // been released on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target parameter rather than this.target,
        // so it keeps calling the activity until unbind removes it.
        target.onClick(p0);
      }
    });
    target.ll_ts_list = Utils.findRequiredViewAsType(source, R.id.ll_ts_list, "field 'll_ts_list'", LinearLayout.class);
    // The complaint, relet, comment and cancel containers are bound the same way as btn_send_to
    // and all feed the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_complaint, "field 'll_complaint' and method 'onClick'");
    target.ll_complaint = Utils.castView(view, R.id.ll_complaint, "field 'll_complaint'", LinearLayout.class);
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relet, "field 'll_relet' and method 'onClick'");
    target.ll_relet = Utils.castView(view, R.id.ll_relet, "field 'll_relet'", LinearLayout.class);
    reletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onClick'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_cancel, "field 'll_order_cancel' and method 'onClick'");
    target.ll_order_cancel = Utils.castView(view, R.id.ll_order_cancel, "field 'll_order_cancel'", LinearLayout.class);
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The evaluate rows and the scan and auto login containers are plain fields with no listener;
    // only the two buttons bound after them react to clicks.
    target.ll_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
    target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    target.ll_evaluate_time = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_time, "field 'll_evaluate_time'", LinearLayout.class);
    target.tv_evaluate_time = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tv_evaluate_time'", TextView.class);
    target.ll_scanlogin = Utils.findRequiredViewAsType(source, R.id.ll_scanlogin, "field 'll_scanlogin'", LinearLayout.class);
    target.ll_autologin = Utils.findRequiredViewAsType(source, R.id.ll_autologin, "field 'll_autologin'", LinearLayout.class);
    // The scan-login and auto-login buttons share the activity's onClick with every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.btn_scanlogin, "field 'btn_scanlogin' and method 'onClick'");
    target.btn_scanlogin = Utils.castView(view, R.id.btn_scanlogin, "field 'btn_scanlogin'", Button.class);
    scanLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_autologin, "field 'btn_autologin' and method 'onClick'");
    target.btn_autologin = Utils.castView(view, R.id.btn_autologin, "field 'btn_autologin'", Button.class);
    autoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_hao_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_hao_evaluate, "field 'll_hao_evaluate'", LinearLayout.class);
    target.tv_hao_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_hao_evaluate, "field 'tv_hao_evaluate'", TextView.class);
    target.ll_hao_evaluate_time = Utils.findRequiredViewAsType(source, R.id.ll_hao_evaluate_time, "field 'll_hao_evaluate_time'", LinearLayout.class);
    target.tv_hao_evaluate_time = Utils.findRequiredViewAsType(source, R.id.tv_hao_evaluate_time, "field 'tv_hao_evaluate_time'", TextView.class);
    // The price-breakdown rows are bound as containers only; what they show is left to the
    // activity.
    target.ll_pirce = Utils.findRequiredViewAsType(source, R.id.ll_pirce, "field 'll_pirce'", LinearLayout.class);
    target.rl_order_rental = Utils.findRequiredViewAsType(source, R.id.rl_order_rental, "field 'rl_order_rental'", RelativeLayout.class);
    target.rl_order_pledge = Utils.findRequiredViewAsType(source, R.id.rl_order_pledge, "field 'rl_order_pledge'", RelativeLayout.class);
    target.rl_red_page = Utils.findRequiredViewAsType(source, R.id.rl_red_page, "field 'rl_red_page'", RelativeLayout.class);
    target.rl_total_price = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rl_total_price'", RelativeLayout.class);
    // ll_goods_info has no activity field, so goodsInfoView is its only reference and the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_goods_info, "method 'onClick'");
    goodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like ll_goods_info, tv_autologin_problem is held only by this binding, for its listener.
    view = Utils.findRequiredView(source, R.id.tv_autologin_problem, "method 'onClick'");
    autoLoginProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call has already set target to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any view is touched, so a repeated call fails at the check above
    // instead of acting on views that are already released.
    this.target = null;

    // After these assignments, activity code that reads any of these fields gets null.
    target.orderdetailOrdernum = null;
    target.tv_order_state = null;
    target.orderdetailTimename = null;
    target.leaseorderItemJsmrel = null;
    target.ivHomeList = null;
    target.rentItemTvNotoffline = null;
    target.llTimeXiax = null;
    target.rentItemGametype = null;
    target.tvRentIntroduce = null;
    target.tvRentItemAmount = null;
    target.rentItemZutime = null;
    target.rentItemIsyajin = null;
    target.tvHomeDeal = null;
    target.rentItemGamename = null;
    target.rentItemGamequ = null;
    target.rentItemGameservice = null;
    target.tv_order_rental = null;
    target.orderdetailOrdersave = null;
    target.orderdetailIshongb = null;
    target.orderdetailPayamount = null;
    target.orderdetailPayamounttxt = null;
    target.orderdetailTsdetail = null;
    target.ll_orderzh = null;
    target.tv_order_id_num = null;
    target.tv_passwordtype = null;
    target.tv_order_unlock_code = null;
    target.btn_send_to = null;
    target.ll_ts_list = null;
    target.ll_complaint = null;
    target.ll_relet = null;
    target.ll_comment = null;
    target.ll_order_cancel = null;
    target.ll_evaluate = null;
    target.tv_evaluate = null;
    target.ll_evaluate_time = null;
    target.tv_evaluate_time = null;
    target.ll_scanlogin = null;
    target.ll_autologin = null;
    target.btn_scanlogin = null;
    target.btn_autologin = null;
    target.ll_hao_evaluate = null;
    target.tv_hao_evaluate = null;
    target.ll_hao_evaluate_time = null;
    target.tv_hao_evaluate_time = null;
    target.ll_pirce = null;
    target.rl_order_rental = null;
    target.rl_order_pledge = null;
    target.rl_red_page = null;
    target.rl_total_price = null;

    // Each listener holds the activity through its captured target, so it is removed explicitly
    // before the binding drops its reference to the view.
    sendToView.setOnClickListener(null);
    sendToView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    reletView.setOnClickListener(null);
    reletView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    scanLoginView.setOnClickListener(null);
    scanLoginView = null;
    autoLoginView.setOnClickListener(null);
    autoLoginView = null;
    goodsInfoView.setOnClickListener(null);
    goodsInfoView = null;
    autoLoginProblemView.setOnClickListener(null);
    autoLoginProblemView = null;
  }
}
