/*
 * Binds eleven views of the order evaluation activity, among them a reply edit box and a rating
 * bar, into its fields and routes clicks on the submit button to onViewClicked. unbind nulls those
 * fields and then removes the submit button's listener through a separately kept reference, since
 * the activity holds no field for the button. A second unbind throws.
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
import com.example.xlhratingbar_lib.XLHRatingBar;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  private EvaluateOrderActivity target;

  /**
   * Kept only for unbind; the activity itself never receives this button.
   */
  private View btnSubmitView;

  @UiThread
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    target.iv_home_list = Utils.findRequiredViewAsType(source, R.id.iv_home_list, "field 'ivHomeList'", ImageView.class);
    target.rent_item_tv_notoffline = Utils.findRequiredViewAsType(source, R.id.rent_item_tv_notoffline, "field 'rentItemTvNotoffline'", TextView.class);
    target.ll_time_xiax = Utils.findRequiredViewAsType(source, R.id.ll_time_xiax, "field 'llTimeXiax'", LinearLayout.class);
    target.rent_item_gametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'rentItemGametype'", ImageView.class);
    target.tv_rent_introduce = Utils.findRequiredViewAsType(source, R.id.tv_rent_introduce, "field 'tvRentIntroduce'", TextView.class);
    target.tv_jsm = Utils.findRequiredViewAsType(source, R.id.tv_jsm, "field 'tv_jsm'", TextView.class);
    target.rent_item_gamename = Utils.findRequiredViewAsType(source, R.id.rent_item_gamename, "field 'rentItemGamename'", TextView.class);
    target.rent_item_gamequ = Utils.findRequiredViewAsType(source, R.id.rent_item_gamequ, "field 'rentItemGamequ'", TextView.class);
    target.rent_item_gameservice = Utils.findRequiredViewAsType(source, R.id.rent_item_gameservice, "field 'rentItemGameservice'", TextView.class);
    // The field et_reply is filled from the et_id_reply id, so renaming either side means keeping
    // this line in step.
    target.et_reply = Utils.findRequiredViewAsType(source, R.id.et_id_reply, "field 'et_id_reply'", EditText.class);
    // The rating bar class comes from a separate widget library, so the layout element must be
    // that class or a subclass for the type check to pass.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", XLHRatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // Debouncing ignores a repeat tap within the same main-thread cycle, which keeps one fast
    // double tap on submit from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home_list = null;
    target.rent_item_tv_notoffline = null;
    target.ll_time_xiax = null;
    target.rent_item_gametype = null;
    target.tv_rent_introduce = null;
    target.tv_jsm = null;
    target.rent_item_gamename = null;
    target.rent_item_gamequ = null;
    target.rent_item_gameservice = null;
    target.et_reply = null;
    target.ratingbar = null;

    // Without this the button would keep a listener holding the activity after the fields are
    // cleared.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
