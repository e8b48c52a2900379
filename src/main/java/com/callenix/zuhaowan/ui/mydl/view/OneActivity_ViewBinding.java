/*
 * Binds the views of a OneActivity's layout to its fields. Clicks on three of them (the currentdw
 * row, the order targetdw row and the order btnok button) go to the activity's shared
 * onClick(View). Each clickable view is also kept in a private field so unbind() can remove its
 * listener after nulling the activity's fields. The other bound views are price and time texts, a
 * MultiScrollNumber and layout containers. unbind() may be called only once; a second call throws.
 */
package com.callenix.zuhaowan.ui.mydl.view;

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
import com.callenix.zuhaowan.widget.MultiScrollNumber;

public class OneActivity_ViewBinding implements Unbinder {
  private OneActivity target;

  /**
   * Kept apart from target's typed fields because unbind() nulls those first and still needs these
   * views to detach their listeners.
   */
  private View oneCurrentdwView;
  private View oneOrderTargetdwView;
  private View oneOrderBtnokView;

  @UiThread
  public OneActivity_ViewBinding(OneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneActivity_ViewBinding(final OneActivity target, View source) {
    this.target = target;

    target.oneCurrentdwTxt = Utils.findRequiredViewAsType(source, R.id.one_currentdw_txt, "field 'oneCurrentdwTxt'", TextView.class);
    // The row is looked up untyped first. That one reference then owns the listener and, once
    // castView confirms it is a LinearLayout, also fills the activity's field.
    View view = Utils.findRequiredView(source, R.id.one_currentdw, "field 'oneCurrentdw' and method 'onClick'");
    target.oneCurrentdw = Utils.castView(view, R.id.one_currentdw, "field 'oneCurrentdw'", LinearLayout.class);
    oneCurrentdwView = view;
    // Debounced: a second click that arrives before the first has been released on the main thread
    // is dropped, so a double tap on the row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oneTargetdwTxt = Utils.findRequiredViewAsType(source, R.id.one_targetdw_txt, "field 'oneTargetdwTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_order_targetdw, "field 'oneOrderTargetdw' and method 'onClick'");
    target.oneOrderTargetdw = Utils.castView(view, R.id.one_order_targetdw, "field 'oneOrderTargetdw'", LinearLayout.class);
    oneOrderTargetdwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oneJg = Utils.findRequiredViewAsType(source, R.id.one_jg, "field 'oneJg'", TextView.class);
    target.oneOldprice = Utils.findRequiredViewAsType(source, R.id.one_oldprice, "field 'oneOldprice'", TextView.class);
    target.onePrice = Utils.findRequiredViewAsType(source, R.id.one_price, "field 'onePrice'", TextView.class);
    target.oneTime = Utils.findRequiredViewAsType(source, R.id.one_time, "field 'oneTime'", TextView.class);
    // The button shares onClick with the two rows, so the activity receives the clicked view and
    // must tell the three apart from it.
    view = Utils.findRequiredView(source, R.id.one_order_btnok, "field 'oneOrderBtnok' and method 'onClick'");
    target.oneOrderBtnok = Utils.castView(view, R.id.one_order_btnok, "field 'oneOrderBtnok'", Button.class);
    oneOrderBtnokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding throws if the one_tynum view in the layout is not a MultiScrollNumber.
    target.oneTynum = Utils.findRequiredViewAsType(source, R.id.one_tynum, "field 'oneTynum'", MultiScrollNumber.class);
    target.onePricerel = Utils.findRequiredViewAsType(source, R.id.one_pricerel, "field 'onePricerel'", RelativeLayout.class);
    target.oneTymax = Utils.findRequiredViewAsType(source, R.id.one_tymax, "field 'oneTymax'", TextView.class);
    // ll_bg is assigned by its field name as written, and the same name appears in the error
    // description if the lookup fails.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneCurrentdwTxt = null;
    target.oneCurrentdw = null;
    target.oneTargetdwTxt = null;
    target.oneOrderTargetdw = null;
    target.oneJg = null;
    target.oneOldprice = null;
    target.onePrice = null;
    target.oneTime = null;
    target.oneOrderBtnok = null;
    target.oneTynum = null;
    target.onePricerel = null;
    target.oneTymax = null;
    target.ll_bg = null;

    // Once detached, a click after unbind no longer calls onClick on an activity whose fields are
    // null.
    oneCurrentdwView.setOnClickListener(null);
    oneCurrentdwView = null;
    oneOrderTargetdwView.setOnClickListener(null);
    oneOrderTargetdwView = null;
    oneOrderBtnokView.setOnClickListener(null);
    oneOrderBtnokView = null;
  }
}
