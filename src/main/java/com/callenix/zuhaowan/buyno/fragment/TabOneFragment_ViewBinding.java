/*
 * Binds the nineteen views of TabOneFragment's layout to its fields: text labels for contact,
 * order and basic details, plus one RelativeLayout. Unlike the activity bindings, it has only the
 * constructor that takes a source view, since a fragment has no window of its own to search.
 * unbind nulls the same nineteen fields and throws if it is called twice.
 */
package com.callenix.zuhaowan.buyno.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class TabOneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on this to detect a repeated
   * call.
   */
  private TabOneFragment target;

  @UiThread
  public TabOneFragment_ViewBinding(TabOneFragment target, View source) {
    // target is stored before any lookup, so if a required view is missing, the fields assigned
    // before the failure keep their values.
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the stated class, so the layout and these field types must stay in step.
    target.mTvKfmc = Utils.findRequiredViewAsType(source, R.id.tv_kfmc, "field 'mTvKfmc'", TextView.class);
    target.mTvKfqq = Utils.findRequiredViewAsType(source, R.id.tv_kfqq, "field 'mTvKfqq'", TextView.class);
    target.mTvKfPhone = Utils.findRequiredViewAsType(source, R.id.tv_kf_phone, "field 'mTvKfPhone'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvOrderZhbh = Utils.findRequiredViewAsType(source, R.id.tv_order_zhbh, "field 'mTvOrderZhbh'", TextView.class);
    target.mTvOrderMjzh = Utils.findRequiredViewAsType(source, R.id.tv_order_mjzh, "field 'mTvOrderMjzh'", TextView.class);
    target.mTvOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_order_account, "field 'mTvOrderAccount'", TextView.class);
    target.mTvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'mTvPayAccount'", TextView.class);
    target.mTvOrderFkms = Utils.findRequiredViewAsType(source, R.id.tv_order_fkms, "field 'mTvOrderFkms'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderTishi = Utils.findRequiredViewAsType(source, R.id.tv_order_tishi, "field 'mTvOrderTishi'", TextView.class);
    // The only field that is not a TextView; it is cast to RelativeLayout, so a different
    // container class at this id fails.
    target.mRlOrderTishi = Utils.findRequiredViewAsType(source, R.id.rl_order_tishi, "field 'mRlOrderTishi'", RelativeLayout.class);
    target.mTvBasePhone = Utils.findRequiredViewAsType(source, R.id.tv_base_phone, "field 'mTvBasePhone'", TextView.class);
    target.mTvBaseQq = Utils.findRequiredViewAsType(source, R.id.tv_base_qq, "field 'mTvBaseQq'", TextView.class);
    target.mTvBaseHfhy = Utils.findRequiredViewAsType(source, R.id.tv_base_hfhy, "field 'mTvBaseHfhy'", TextView.class);
    target.mTvBaseHysl = Utils.findRequiredViewAsType(source, R.id.tv_base_hysl, "field 'mTvBaseHysl'", TextView.class);
    target.mTvBaseSfzsz = Utils.findRequiredViewAsType(source, R.id.tv_base_sfzsz, "field 'mTvBaseSfzsz'", TextView.class);
    target.mTvBaseSmrz = Utils.findRequiredViewAsType(source, R.id.tv_base_smrz, "field 'mTvBaseSmrz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy from the fragment, which can outlive its
    // views; code must not use these fields after unbind.
    target.mTvKfmc = null;
    target.mTvKfqq = null;
    target.mTvKfPhone = null;
    target.mTvOrderId = null;
    target.mTvOrderDate = null;
    target.mTvOrderZhbh = null;
    target.mTvOrderMjzh = null;
    target.mTvOrderAccount = null;
    target.mTvPayAccount = null;
    target.mTvOrderFkms = null;
    target.mTvOrderStatus = null;
    target.mTvOrderTishi = null;
    target.mRlOrderTishi = null;
    target.mTvBasePhone = null;
    target.mTvBaseQq = null;
    target.mTvBaseHfhy = null;
    target.mTvBaseHysl = null;
    target.mTvBaseSfzsz = null;
    target.mTvBaseSmrz = null;
  }
}
