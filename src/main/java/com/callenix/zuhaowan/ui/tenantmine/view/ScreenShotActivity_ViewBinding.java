/*
 * Wires ScreenShotActivity's rcv_screen_shot field to the RecyclerView with that id, and nulls it
 * on unbind so the activity keeps no view reference afterward.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class ScreenShotActivity_ViewBinding implements Unbinder {
  private ScreenShotActivity target;

  @UiThread
  public ScreenShotActivity_ViewBinding(ScreenShotActivity target) {
    // Searches from the window's decor view, so the layout must already be set; a missing or
    // wrongly typed view throws here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenShotActivity_ViewBinding(ScreenShotActivity target, View source) {
    this.target = target;

    target.rcv_screen_shot = Utils.findRequiredViewAsType(source, R.id.rcv_screen_shot, "field 'rcv_screen_shot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenShotActivity target = this.target;
    // A second unbind fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_screen_shot = null;
  }
}
