/*
 * Binds the three tab TextViews of BuyOrderDetailActivity from its layout and releases them again.
 * A binding serves one activity instance, and unbind may run only once, after which the three
 * target fields are null.
 */
package com.callenix.zuhaowan.buyno.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class BuyOrderDetailActivity_ViewBinding implements Unbinder {
  private BuyOrderDetailActivity target;

  @UiThread
  public BuyOrderDetailActivity_ViewBinding(BuyOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderDetailActivity_ViewBinding(BuyOrderDetailActivity target, View source) {
    this.target = target;

    target.mTab0 = Utils.findRequiredViewAsType(source, R.id.tab0, "field 'mTab0'", TextView.class);
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", TextView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderDetailActivity target = this.target;
    // A second unbind is an error rather than a no-op, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab0 = null;
    target.mTab1 = null;
    target.mTab2 = null;
  }
}
