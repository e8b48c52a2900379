/*
 * Binds MessageBuyActivity's two text labels, price input and pay button to the activity's fields.
 * Pay-button taps go to the activity's onClick through a debounced listener. The constructor does
 * every lookup at once, and unbind clears the fields and listener, throwing if called again.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class MessageBuyActivity_ViewBinding implements Unbinder {
  private MessageBuyActivity target;

  private View tvPayView;

  @UiThread
  public MessageBuyActivity_ViewBinding(MessageBuyActivity target) {
    // The root is the window decor view, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageBuyActivity_ViewBinding(final MessageBuyActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmountSms = Utils.findRequiredViewAsType(source, R.id.tv_amount_sms, "field 'tv_amount_sms'", TextView.class);
    target.tvCanmoney = Utils.findRequiredViewAsType(source, R.id.tv_canmoney, "field 'tv_canmoney'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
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
    MessageBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmountSms = null;
    target.tvCanmoney = null;
    target.etPrice = null;
    target.tvPay = null;

    // Detaching the listener releases the activity, which the anonymous listener holds through the
    // captured target.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
