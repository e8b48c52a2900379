/*
 * Finds the five views of TsComplaintActivity's layout and stores them in the activity's fields.
 * Two are cast to the app's TextDrawable and one to MyGridView. No click listeners are attached,
 * so unbind only clears those fields and rejects a second call.
 */
package com.callenix.zuhaowan.ui.order.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;

public class TsComplaintActivity_ViewBinding implements Unbinder {
  private TsComplaintActivity target;

  /**
   * The lookups start at the window's decor view, so this must run after the content view is set.
   */
  @UiThread
  public TsComplaintActivity_ViewBinding(TsComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity must call this after its layout exists: a missing id or a view of the wrong type
   * throws here.
   */
  @UiThread
  public TsComplaintActivity_ViewBinding(TsComplaintActivity target, View source) {
    this.target = target;

    target.tsType = Utils.findRequiredViewAsType(source, R.id.ts_type, "field 'tsType'", TextDrawable.class);
    target.tsContent = Utils.findRequiredViewAsType(source, R.id.ts_content, "field 'tsContent'", EditText.class);
    target.tdAddImage = Utils.findRequiredViewAsType(source, R.id.td_add_image, "field 'tdAddImage'", TextDrawable.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", MyGridView.class);
    target.tsBtnok = Utils.findRequiredViewAsType(source, R.id.ts_btnok, "field 'tsBtnok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TsComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsType = null;
    target.tsContent = null;
    target.tdAddImage = null;
    target.gvImages = null;
    target.tsBtnok = null;
  }
}
