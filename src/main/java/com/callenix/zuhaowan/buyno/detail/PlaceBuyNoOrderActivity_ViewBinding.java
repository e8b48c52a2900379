/*
 * Connects PlaceBuyNoOrderActivity's two text inputs, list, payment radio group, radio buttons,
 * checkbox and account label to its layout, and routes taps on two views to the activity's
 * onClick(View). The two clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls every bound field and may be called only once.
 */
package com.callenix.zuhaowan.buyno.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class PlaceBuyNoOrderActivity_ViewBinding implements Unbinder {
  private PlaceBuyNoOrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewTvBuyNoXieyi;

  private View viewBtnBuyNo;

  @UiThread
  public PlaceBuyNoOrderActivity_ViewBinding(PlaceBuyNoOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceBuyNoOrderActivity_ViewBinding(final PlaceBuyNoOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'mEditQq'", EditText.class);
    target.mRecyclerviewKfs = Utils.findRequiredViewAsType(source, R.id.recyclerview_kfs, "field 'mRecyclerviewKfs'", RecyclerView.class);
    target.mRbSqfk = Utils.findRequiredViewAsType(source, R.id.rb_sqfk, "field 'mRbSqfk'", RadioButton.class);
    target.mRbKsjy = Utils.findRequiredViewAsType(source, R.id.rb_ksjy, "field 'mRbKsjy'", RadioButton.class);
    target.mRgFkfs = Utils.findRequiredViewAsType(source, R.id.rg_fkfs, "field 'mRgFkfs'", RadioGroup.class);
    target.mCbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'mCbCheckbox'", CheckBox.class);
    target.mTvBuyNoAccount = Utils.findRequiredViewAsType(source, R.id.tv_buy_no_account, "field 'mTvBuyNoAccount'", TextView.class);
    // Looked up without a type cast because only its listener is needed; the quoted description
    // names the method it feeds.
    view = Utils.findRequiredView(source, R.id.tv_buy_no_xieyi, "method 'onClick'");
    viewTvBuyNoXieyi = view;
    // The debouncing listener suppresses rapid repeat taps and passes the tapped view through, so
    // one onClick receives taps from both views and must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicko) {
        target.onClick(clicko);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_no, "method 'onClick'");
    viewBtnBuyNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicko) {
        target.onClick(clicko);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceBuyNoOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mEditQq = null;
    target.mRecyclerviewKfs = null;
    target.mRbSqfk = null;
    target.mRbKsjy = null;
    target.mRgFkfs = null;
    target.mCbCheckbox = null;
    target.mTvBuyNoAccount = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, captured as the
    // final target; nulling the fields alone would not do that.
    viewTvBuyNoXieyi.setOnClickListener(null);
    viewTvBuyNoXieyi = null;
    viewBtnBuyNo.setOnClickListener(null);
    viewBtnBuyNo = null;
  }
}
