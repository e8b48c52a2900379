/*
 * Binds ShelvesTopBuyActivity's recommendation label, shelf-id input, time picker, type container
 * and list, price label and pay button to its fields. Only the time picker and the pay button get
 * debounced listeners, and both call the activity's onClick. The constructor does the lookups, and
 * unbind clears the fields and listeners exactly once.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class ShelvesTopBuyActivity_ViewBinding implements Unbinder {
  private ShelvesTopBuyActivity target;

  private View tdTimeView;

  private View tvPayView;

  @UiThread
  public ShelvesTopBuyActivity_ViewBinding(ShelvesTopBuyActivity target) {
    // The decor view is the root, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelvesTopBuyActivity_ViewBinding(final ShelvesTopBuyActivity target, View source) {
    this.target = target;

    View view;
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.etShelvesId = Utils.findRequiredViewAsType(source, R.id.et_shelves_id, "field 'et_shelves_id'", EditText.class);
    // td_time must be the app's TextDrawable in the layout, or castView throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.td_time, "field 'td_time' and method 'onClick'");
    target.tdTime = Utils.castView(view, R.id.td_time, "field 'td_time'", TextDrawable.class);
    tdTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_type is bound as a RelativeLayout here, so the activity field must accept that type.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener from this binding.
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lv_type'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelvesTopBuyActivity target = this.target;
    // Throws on a repeat call because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
    target.etShelvesId = null;
    target.tdTime = null;
    target.llType = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.lvType = null;

    // Clearing the listeners ends the anonymous classes' reference to the activity.
    tdTimeView.setOnClickListener(null);
    tdTimeView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
