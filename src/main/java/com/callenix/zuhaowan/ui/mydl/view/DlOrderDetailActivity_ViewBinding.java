/*
 * Binds the order detail screen's text views, image RecyclerView, MyListView, two buttons and
 * bottom bar into DlOrderDetailActivity's fields. No click listeners are attached here, so unbind
 * only nulls the fields. It throws if the bindings were already cleared.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.MyListView;

public class DlOrderDetailActivity_ViewBinding implements Unbinder {
  private DlOrderDetailActivity target;

  @UiThread
  public DlOrderDetailActivity_ViewBinding(DlOrderDetailActivity target) {
    // The decor view is the search root. All twelve ids must be present with the listed types once
    // the content view is set, or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlOrderDetailActivity_ViewBinding(DlOrderDetailActivity target, View source) {
    this.target = target;

    target.itemDlorderNum = Utils.findRequiredViewAsType(source, R.id.item_dlorder_num, "field 'itemDlorderNum'", TextView.class);
    target.itemDlorderTitle = Utils.findRequiredViewAsType(source, R.id.item_dlorder_title, "field 'itemDlorderTitle'", TextView.class);
    target.itemDlorderPrice = Utils.findRequiredViewAsType(source, R.id.item_dlorder_price, "field 'itemDlorderPrice'", TextView.class);
    target.itemDlorderTime = Utils.findRequiredViewAsType(source, R.id.item_dlorder_time, "field 'itemDlorderTime'", TextView.class);
    target.itemDlorderStatus = Utils.findRequiredViewAsType(source, R.id.item_dlorder_status, "field 'itemDlorderStatus'", TextView.class);
    target.itemDlorderAccount = Utils.findRequiredViewAsType(source, R.id.item_dlorder_account, "field 'itemDlorderAccount'", TextView.class);
    target.odImages = Utils.findRequiredViewAsType(source, R.id.od_images, "field 'odImages'", RecyclerView.class);
    target.odListview = Utils.findRequiredViewAsType(source, R.id.od_listview, "field 'odListview'", MyListView.class);
    // Both buttons are bound without listeners. Any click handling for them has to be attached by
    // the activity itself.
    target.odBtnok = Utils.findRequiredViewAsType(source, R.id.od_btnok, "field 'odBtnok'", Button.class);
    target.odBtnkf = Utils.findRequiredViewAsType(source, R.id.od_btnkf, "field 'odBtnkf'", Button.class);
    target.odRelbottom = Utils.findRequiredViewAsType(source, R.id.od_relbottom, "field 'odRelbottom'", LinearLayout.class);
    target.odImgtxt = Utils.findRequiredViewAsType(source, R.id.od_imgtxt, "field 'odImgtxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DlOrderDetailActivity target = this.target;
    // Repeating unbind on the same instance throws, because this.target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDlorderNum = null;
    target.itemDlorderTitle = null;
    target.itemDlorderPrice = null;
    target.itemDlorderTime = null;
    target.itemDlorderStatus = null;
    target.itemDlorderAccount = null;
    target.odImages = null;
    target.odListview = null;
    target.odBtnok = null;
    target.odBtnkf = null;
    target.odRelbottom = null;
    target.odImgtxt = null;
  }
}
