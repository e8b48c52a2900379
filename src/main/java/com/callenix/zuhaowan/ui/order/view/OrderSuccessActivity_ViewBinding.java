/*
 * Connects OrderSuccessActivity's view fields to its layout and sends clicks on six of those views
 * to the activity's onClick(View). The constructor finds, casts and stores each view. For every
 * clickable one it keeps a separate reference, so that unbind can detach the listener after the
 * activity fields are cleared. unbind may run only once; a second call throws because the target
 * has already been cleared.
 */
package com.callenix.zuhaowan.ui.order.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private OrderSuccessActivity target;

  /**
   * Clickable views held by the binding so that unbind can remove their listeners after the
   * matching activity fields are nulled.
   */
  private View orderZhView;
  private View orderPasswordView;
  private View gotoOrderDetailView;
  private View instructionsView;
  private View scanLoginView;
  private View copyUnlockCodeView;

  /**
   * Looks up views from the window's decor view, so call it only after the content view is set.
   */
  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or bound to a view of an unexpected type, throws during
   * construction, before the later fields are assigned.
   */
  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_order_confirm_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_msg, "field 'tv_order_confirm_msg'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.ll_orderzh = Utils.findRequiredViewAsType(source, R.id.ll_orderzh, "field 'll_orderzh'", LinearLayout.class);
    target.ll_autologin = Utils.findRequiredViewAsType(source, R.id.ll_autologin, "field 'll_autologin'", LinearLayout.class);
    // The quoted description appears only in the exception message when tv_order_zh is missing or
    // has the wrong type; the listener added below calls onClick.
    view = Utils.findRequiredView(source, R.id.tv_order_zh, "field 'tv_order_zh' and method 'onViewClicked'");
    target.tv_order_zh = Utils.castView(view, R.id.tv_order_zh, "field 'tv_order_zh'", TextView.class);
    orderZhView = view;
    // Debounced like the others, so rapid taps on any of the six views reach onClick once per
    // main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_password_type gets no listener, unlike tv_order_password below it.
    target.tv_password_type = Utils.findRequiredViewAsType(source, R.id.tv_password_type, "field 'tv_password_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_password, "field 'tv_order_password' and method 'onViewClicked'");
    target.tv_order_password = Utils.castView(view, R.id.tv_order_password, "field 'tv_order_password'", TextView.class);
    orderPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_autologin = Utils.findRequiredViewAsType(source, R.id.tv_autologin, "field 'tv_autologin'", TextView.class);
    target.tv_account_jsm = Utils.findRequiredViewAsType(source, R.id.tv_account_jsm, "field 'tv_account_jsm'", TextView.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    target.tv_order_length_time = Utils.findRequiredViewAsType(source, R.id.tv_order_length_time, "field 'tv_order_length_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_order_detail, "field 'tv_goto_order_detail' and method 'onViewClicked'");
    target.tv_goto_order_detail = Utils.castView(view, R.id.tv_goto_order_detail, "field 'tv_goto_order_detail'", TextView.class);
    gotoOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instructions, "field 'tv_instructions' and method 'onViewClicked'");
    target.tv_instructions = Utils.castView(view, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    instructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_login, "field 'tv_scan_login' and method 'onViewClicked'");
    target.tv_scan_login = Utils.castView(view, R.id.tv_scan_login, "field 'tv_scan_login'", TextView.class);
    scanLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_unlock_code, "field 'tv_copy_unlock_code' and method 'onViewClicked'");
    // tv_copy_unlock_code is bound as a LinearLayout, so the layout must place a LinearLayout, or
    // a subclass, under that id or the cast throws.
    target.tv_copy_unlock_code = Utils.castView(view, R.id.tv_copy_unlock_code, "field 'tv_copy_unlock_code'", LinearLayout.class);
    copyUnlockCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // orderdetailBtnzd is bound as a Button but gets no listener from this binding.
    target.orderdetailBtnzd = Utils.findRequiredViewAsType(source, R.id.orderdetail_btnzd, "field 'orderdetailBtnzd'", Button.class);
    target.orderdetailBtnzdrel = Utils.findRequiredViewAsType(source, R.id.orderdetail_btnzdrel, "field 'orderdetailBtnzdrel'", RelativeLayout.class);
    target.ll_instructions = Utils.findRequiredViewAsType(source, R.id.ll_instructions, "field 'll_instructions'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the field can be cleared at once while the activity fields
    // are still reset through the local.
    OrderSuccessActivity target = this.target;
    // Fails on a second call, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_confirm_msg = null;
    target.tv_order_id = null;
    target.ll_orderzh = null;
    target.ll_autologin = null;
    target.tv_order_zh = null;
    target.tv_password_type = null;
    target.tv_order_password = null;
    target.tv_autologin = null;
    target.tv_account_jsm = null;
    target.tv_order_start_time = null;
    target.tv_order_end_time = null;
    target.tv_order_length_time = null;
    target.tv_goto_order_detail = null;
    target.tv_instructions = null;
    target.tv_scan_login = null;
    target.tv_copy_unlock_code = null;
    target.orderdetailBtnzd = null;
    target.orderdetailBtnzdrel = null;
    target.ll_instructions = null;

    // Each listener captured the activity when it was created, so clearing the view fields alone
    // would leave it reachable from the view.
    orderZhView.setOnClickListener(null);
    orderZhView = null;
    orderPasswordView.setOnClickListener(null);
    orderPasswordView = null;
    gotoOrderDetailView.setOnClickListener(null);
    gotoOrderDetailView = null;
    instructionsView.setOnClickListener(null);
    instructionsView = null;
    scanLoginView.setOnClickListener(null);
    scanLoginView = null;
    copyUnlockCodeView.setOnClickListener(null);
    copyUnlockCodeView = null;
  }
}
