/*
 * Binds six TextView fields of a TabTwoFragment to views found by id under a source view, and
 * clears them all in unbind. It follows the same pattern as the third tab's binding, including the
 * rule that unbind may run only once.
 */
package com.callenix.zuhaowan.buyno.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class TabTwoFragment_ViewBinding implements Unbinder {
  private TabTwoFragment target;

  @UiThread
  public TabTwoFragment_ViewBinding(TabTwoFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, aborts construction here with an exception
    // naming the field.
    target.mTvBasePhone = Utils.findRequiredViewAsType(source, R.id.tv_base_phone, "field 'mTvBasePhone'", TextView.class);
    target.mTvBaseHfhy = Utils.findRequiredViewAsType(source, R.id.tv_base_hfhy, "field 'mTvBaseHfhy'", TextView.class);
    target.mTvBaseHysl = Utils.findRequiredViewAsType(source, R.id.tv_base_hysl, "field 'mTvBaseHysl'", TextView.class);
    target.mTvBaseSfzsz = Utils.findRequiredViewAsType(source, R.id.tv_base_sfzsz, "field 'mTvBaseSfzsz'", TextView.class);
    target.mTvBasePwd = Utils.findRequiredViewAsType(source, R.id.tv_base_pwd, "field 'mTvBasePwd'", TextView.class);
    target.mTvBaseMbwt = Utils.findRequiredViewAsType(source, R.id.tv_base_mbwt, "field 'mTvBaseMbwt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTwoFragment target = this.target;
    // A null target means unbind already ran; repeating it throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBasePhone = null;
    target.mTvBaseHfhy = null;
    target.mTvBaseHysl = null;
    target.mTvBaseSfzsz = null;
    target.mTvBasePwd = null;
    target.mTvBaseMbwt = null;
  }
}
