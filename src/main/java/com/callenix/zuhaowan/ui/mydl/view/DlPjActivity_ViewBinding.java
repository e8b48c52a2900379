/*
 * Binds the DlPjActivity's content box, its word-count text, the submit button and the myWxts text
 * to the activity's fields by resource id, and sets no click listeners. unbind() later sets those
 * fields back to null. The one-argument constructor searches the window's decor view, so the
 * activity must already have set its layout.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class DlPjActivity_ViewBinding implements Unbinder {
  /**
   * Needed so unbind() can reach the activity. It becomes null on the first unbind, which lets a
   * repeated call be detected.
   */
  private DlPjActivity target;

  @UiThread
  public DlPjActivity_ViewBinding(DlPjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlPjActivity_ViewBinding(DlPjActivity target, View source) {
    this.target = target;

    target.orderabnormalContent = Utils.findRequiredViewAsType(source, R.id.orderabnormal_content, "field 'orderabnormalContent'", EditText.class);
    target.orderabnormalContentWords = Utils.findRequiredViewAsType(source, R.id.orderabnormal_content_words, "field 'orderabnormalContentWords'", TextView.class);
    target.orderabnormalSubmit = Utils.findRequiredViewAsType(source, R.id.orderabnormal_submit, "field 'orderabnormalSubmit'", Button.class);
    target.myWxts = Utils.findRequiredViewAsType(source, R.id.my_wxts, "field 'myWxts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DlPjActivity target = this.target;
    // A second unbind() finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderabnormalContent = null;
    target.orderabnormalContentWords = null;
    target.orderabnormalSubmit = null;
    target.myWxts = null;
  }
}
