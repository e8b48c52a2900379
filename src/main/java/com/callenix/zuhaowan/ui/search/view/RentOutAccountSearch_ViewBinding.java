/*
 * Binds six views of the account search screen, including a keyword-type label and a history tag
 * layout, into the target's fields and releases them again on unbind. The constructor fills the
 * fields in one pass, and unbind clears the stored target before nulling the fields, so it works
 * only once.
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

public class RentOutAccountSearch_ViewBinding implements Unbinder {
  private RentOutAccountSearch target;

  @UiThread
  public RentOutAccountSearch_ViewBinding(RentOutAccountSearch target) {
    // Delegates with the decor view as root; calling this before the content view is set makes
    // every required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentOutAccountSearch_ViewBinding(RentOutAccountSearch target, View source) {
    this.target = target;

    target.history_flowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'history_flowlayout'", TagFlowLayout.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.tv_keyType = Utils.findRequiredViewAsType(source, R.id.tv_keyType, "field 'tv_keyType'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOutAccountSearch target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_flowlayout = null;
    target.iv_clear = null;
    target.tv_keyType = null;
    target.iv_back = null;
    target.et_search = null;
    target.iv_search = null;
  }
}
