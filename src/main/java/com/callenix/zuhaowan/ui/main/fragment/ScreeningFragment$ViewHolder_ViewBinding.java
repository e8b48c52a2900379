/*
 * ButterKnife binding for ScreeningFragment.ViewHolder. The constructor stores the required
 * tab_title TextView from the row view on the holder. unbind clears that reference and may run
 * only once per binding.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class ScreeningFragment$ViewHolder_ViewBinding implements Unbinder {
  private ScreeningFragment.ViewHolder target;

  @UiThread
  public ScreeningFragment$ViewHolder_ViewBinding(ScreeningFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
  }
}
