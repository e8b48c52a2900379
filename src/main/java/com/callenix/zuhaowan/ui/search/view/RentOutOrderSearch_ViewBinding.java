/*
 * Copies six views of the order search screen from the layout into the target's fields and nulls
 * them on unbind, using the same ids and types as the account search screen. Both steps run on the
 * UI thread, and the target is held only from construction until unbind.
 */
package com.callenix.zuhaowan.ui.search.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RentOutOrderSearch_ViewBinding implements Unbinder {
  private RentOutOrderSearch target;

  @UiThread
  public RentOutOrderSearch_ViewBinding(RentOutOrderSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentOutOrderSearch_ViewBinding(RentOutOrderSearch target, View source) {
    // The target is kept so unbind can reach the same fields later.
    this.target = target;

    target.history_flowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'history_flowlayout'", TagFlowLayout.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.tv_keyType = Utils.findRequiredViewAsType(source, R.id.tv_keyType, "field 'tv_keyType'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // A missing id or a view of another class stops binding with an exception naming this field.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOutOrderSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the check above.
    this.target = null;

    target.history_flowlayout = null;
    target.iv_clear = null;
    target.tv_keyType = null;
    target.iv_back = null;
    target.et_search = null;
    target.iv_search = null;
  }
}
