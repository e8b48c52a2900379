/*
 * Binds fourteen views of a DlTsActivity's layout to the activity's fields by id. Three groups of
 * caption, input and limit text cover pay, bzjamount and xlbzjamount. The rest are a LinearLayout,
 * a content box with its word-count text, a submit button and the myWxts text. No click listeners
 * are set here, so any handling of the submit button has to be wired by the activity itself.
 * unbind() nulls the same fields and throws if repeated.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class DlTsActivity_ViewBinding implements Unbinder {
  private DlTsActivity target;

  @UiThread
  public DlTsActivity_ViewBinding(DlTsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlTsActivity_ViewBinding(DlTsActivity target, View source) {
    this.target = target;

    // Lookups run in this order. The first id that is missing from the layout or has the wrong
    // class throws IllegalStateException, and the fields bound before it stay set.
    target.myPayTxt = Utils.findRequiredViewAsType(source, R.id.my_pay_txt, "field 'myPayTxt'", TextView.class);
    target.myPay = Utils.findRequiredViewAsType(source, R.id.my_pay, "field 'myPay'", EditText.class);
    target.myPayLimit = Utils.findRequiredViewAsType(source, R.id.my_pay_limit, "field 'myPayLimit'", TextView.class);
    target.myBzjamountTxt = Utils.findRequiredViewAsType(source, R.id.my_bzjamount_txt, "field 'myBzjamountTxt'", TextView.class);
    target.myBzjamount = Utils.findRequiredViewAsType(source, R.id.my_bzjamount, "field 'myBzjamount'", EditText.class);
    target.myBzjamountLimit = Utils.findRequiredViewAsType(source, R.id.my_bzjamount_limit, "field 'myBzjamountLimit'", TextView.class);
    target.myXlbzjamountTxt = Utils.findRequiredViewAsType(source, R.id.my_xlbzjamount_txt, "field 'myXlbzjamountTxt'", TextView.class);
    target.myXlbzjamount = Utils.findRequiredViewAsType(source, R.id.my_xlbzjamount, "field 'myXlbzjamount'", EditText.class);
    target.myXlbzjamountLimit = Utils.findRequiredViewAsType(source, R.id.my_xlbzjamount_limit, "field 'myXlbzjamountLimit'", TextView.class);
    target.orderabnormalLin1 = Utils.findRequiredViewAsType(source, R.id.orderabnormal_lin1, "field 'orderabnormalLin1'", LinearLayout.class);
    // These four ids and widget types are the same as the ones DlPjActivity_ViewBinding binds, so
    // both activities' layouts have to provide them.
    target.orderabnormalContent = Utils.findRequiredViewAsType(source, R.id.orderabnormal_content, "field 'orderabnormalContent'", EditText.class);
    target.orderabnormalContentWords = Utils.findRequiredViewAsType(source, R.id.orderabnormal_content_words, "field 'orderabnormalContentWords'", TextView.class);
    target.orderabnormalSubmit = Utils.findRequiredViewAsType(source, R.id.orderabnormal_submit, "field 'orderabnormalSubmit'", Button.class);
    target.myWxts = Utils.findRequiredViewAsType(source, R.id.my_wxts, "field 'myWxts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DlTsActivity target = this.target;
    // The same one-shot rule applies: target becomes null on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPayTxt = null;
    target.myPay = null;
    target.myPayLimit = null;
    target.myBzjamountTxt = null;
    target.myBzjamount = null;
    target.myBzjamountLimit = null;
    target.myXlbzjamountTxt = null;
    target.myXlbzjamount = null;
    target.myXlbzjamountLimit = null;
    target.orderabnormalLin1 = null;
    target.orderabnormalContent = null;
    target.orderabnormalContentWords = null;
    target.orderabnormalSubmit = null;
    target.myWxts = null;
  }
}
