/*
 * Looks up views of an EquipmentSetActivity layout by resource id and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The constructor fills every
 * listed field in one pass, so the activity's content view must already be in place. unbind may
 * then be called once, and afterward the activity's view fields are null.
 */
package com.callenix.zuhaowan.ui.release.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class EquipmentSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private EquipmentSetActivity target;

  @UiThread
  public EquipmentSetActivity_ViewBinding(EquipmentSetActivity target) {
    // Uses the window's decor view as the search root, so views from the whole window, including
    // the content set with setContentView, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentSetActivity_ViewBinding(EquipmentSetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.ll_list_3 = Utils.findRequiredViewAsType(source, R.id.ll_list_3, "field 'll_list_3'", LinearLayout.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.dl_right = Utils.findRequiredViewAsType(source, R.id.dl_right, "field 'dl_right'", DrawerLayout.class);
    target.rcv_equipment1 = Utils.findRequiredViewAsType(source, R.id.rcv_equipment1, "field 'rcv_equipment1'", RecyclerView.class);
    target.rcv_equipment2 = Utils.findRequiredViewAsType(source, R.id.rcv_equipment2, "field 'rcv_equipment2'", RecyclerView.class);
    target.rcv_equipment3 = Utils.findRequiredViewAsType(source, R.id.rcv_equipment3, "field 'rcv_equipment3'", RecyclerView.class);
    target.tv_title_level3 = Utils.findRequiredViewAsType(source, R.id.tv_title_level3, "field 'tv_title_level3'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.ll_botoom = Utils.findRequiredViewAsType(source, R.id.ll_botoom, "field 'll_botoom'", LinearLayout.class);
    target.tv_equipment3_sure = Utils.findRequiredViewAsType(source, R.id.tv_equipment3_sure, "field 'tv_equipment3_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_list_3 = null;
    target.tv_sure = null;
    target.dl_right = null;
    target.rcv_equipment1 = null;
    target.rcv_equipment2 = null;
    target.rcv_equipment3 = null;
    target.tv_title_level3 = null;
    target.tv_cancel = null;
    target.tv_reset = null;
    target.ll_botoom = null;
    target.tv_equipment3_sure = null;
  }
}
