/*
 * Binds the plain WebView with id pay_webview into LakaPayActivity's webview field when
 * constructed, and clears it on unbind. The lookup goes by the layout id, not by the field name.
 */
package com.callenix.zuhaowan.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class LakaPayActivity_ViewBinding implements Unbinder {
  private LakaPayActivity target;

  @UiThread
  public LakaPayActivity_ViewBinding(LakaPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LakaPayActivity_ViewBinding(LakaPayActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if pay_webview is absent from source or
    // is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.pay_webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LakaPayActivity target = this.target;
    // A repeat unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
