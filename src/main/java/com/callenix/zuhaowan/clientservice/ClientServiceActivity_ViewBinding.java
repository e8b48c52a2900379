/*
 * Connects ClientServiceActivity to its X5WebView. The constructor finds the view with id
 * webview_cs and stores it in the activity's webview_cs field, and unbind later clears that field.
 */
package com.callenix.zuhaowan.clientservice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.X5WebView;

public class ClientServiceActivity_ViewBinding implements Unbinder {
  private ClientServiceActivity target;

  @UiThread
  public ClientServiceActivity_ViewBinding(ClientServiceActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientServiceActivity_ViewBinding(ClientServiceActivity target, View source) {
    this.target = target;

    target.webview_cs = Utils.findRequiredViewAsType(source, R.id.webview_cs, "field 'webview_cs'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientServiceActivity target = this.target;
    // Clearing target just below makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_cs = null;
  }
}
