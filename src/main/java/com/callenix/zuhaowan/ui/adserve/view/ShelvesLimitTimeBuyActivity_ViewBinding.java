/*
 * Connects ShelvesLimitTimeBuyActivity's layout to its fields: text labels, a shelf-id input, two
 * TextDrawable pickers, two ListViews with their LinearLayout containers, and verify and pay
 * buttons. Four views get debounced click listeners: the verify button, both pickers and the pay
 * button. All four call the same activity onClick, so that method has to tell them apart by the
 * clicked view. Each of these views is also kept in a private field so unbind can detach its
 * listener. Binding happens once in the constructor, and unbind may run only once.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class ShelvesLimitTimeBuyActivity_ViewBinding implements Unbinder {
  private ShelvesLimitTimeBuyActivity target;

  /**
   * One of four listener-bearing views; each stays set until unbind clears it.
   */
  private View tvVerifyView;

  private View tdTypeView;

  private View tdTimeView;

  private View tvPayView;

  @UiThread
  public ShelvesLimitTimeBuyActivity_ViewBinding(ShelvesLimitTimeBuyActivity target) {
    // Looks up views under the decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelvesLimitTimeBuyActivity_ViewBinding(final ShelvesLimitTimeBuyActivity target,
      View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched type throws IllegalStateException, leaving the fields assigned
    // before that point already set.
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.etShelvesId = Utils.findRequiredViewAsType(source, R.id.et_shelves_id, "field 'et_shelves_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tv_verify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tv_verify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // td_type and td_time are cast to the app's TextDrawable, so the layout must declare that
    // class or the cast throws.
    view = Utils.findRequiredView(source, R.id.td_type, "field 'td_type' and method 'onClick'");
    target.tdType = Utils.castView(view, R.id.td_type, "field 'td_type'", TextDrawable.class);
    tdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_time, "field 'td_time' and method 'onClick'");
    target.tdTime = Utils.castView(view, R.id.td_time, "field 'td_time'", TextDrawable.class);
    tdTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The lists and their containers get no listener from this binding.
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lv_type'", ListView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.lvTime = Utils.findRequiredViewAsType(source, R.id.lv_time, "field 'lv_time'", ListView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelvesLimitTimeBuyActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
    target.etShelvesId = null;
    target.tvVerify = null;
    target.tdType = null;
    target.tdTime = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.lvType = null;
    target.llType = null;
    target.lvTime = null;
    target.llTime = null;

    // Listeners are removed after the activity fields are nulled; this works because the private
    // view references stay valid until they are cleared here.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tdTypeView.setOnClickListener(null);
    tdTypeView = null;
    tdTimeView.setOnClickListener(null);
    tdTimeView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
