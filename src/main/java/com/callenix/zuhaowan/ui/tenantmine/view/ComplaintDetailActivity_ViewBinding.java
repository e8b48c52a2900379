/*
 * Fills twelve image and text fields of the complaint detail activity from its layout and wires a
 * click on the goods info area to the activity's onViewClicked. The clickable view is kept in its
 * own field because the activity has no field for it, and unbind needs it to remove the listener.
 * unbind runs once: it drops the target, nulls the twelve fields, then detaches the click listener
 * so the view no longer references the binding or the activity.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
  private ComplaintDetailActivity target;

  /**
   * Held only so unbind can clear this view's click listener; it is null after unbind.
   */
  private View llGoodsInfoView;

  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDetailActivity_ViewBinding(final ComplaintDetailActivity target, View source) {
    this.target = target;

    target.iv_home_list = Utils.findRequiredViewAsType(source, R.id.iv_home_list, "field 'iv_home_list'", ImageView.class);
    target.tv_rent_introduce = Utils.findRequiredViewAsType(source, R.id.tv_rent_introduce, "field 'tv_rent_introduce'", TextView.class);
    target.rent_item_gamename = Utils.findRequiredViewAsType(source, R.id.rent_item_gamename, "field 'rent_item_gamename'", TextView.class);
    target.rent_item_gamequ = Utils.findRequiredViewAsType(source, R.id.rent_item_gamequ, "field 'rent_item_gamequ'", TextView.class);
    target.rent_item_gameservice = Utils.findRequiredViewAsType(source, R.id.rent_item_gameservice, "field 'rent_item_gameservice'", TextView.class);
    target.tv_home_deal = Utils.findRequiredViewAsType(source, R.id.tv_home_deal, "field 'tv_home_deal'", TextView.class);
    target.leaseorder_item_ordernum = Utils.findRequiredViewAsType(source, R.id.leaseorder_item_ordernum, "field 'leaseorder_item_ordernum'", TextView.class);
    target.leaseorder_item_ordertype = Utils.findRequiredViewAsType(source, R.id.leaseorder_item_ordertype, "field 'leaseorder_item_ordertype'", TextView.class);
    target.tv_t = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tv_t'", TextView.class);
    target.tv_lx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tv_lx'", TextView.class);
    target.tv_re = Utils.findRequiredViewAsType(source, R.id.tv_re, "field 'tv_re'", TextView.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    // Plain findRequiredView is enough here because the view is only given a listener, never cast.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_goods_info, "method 'onViewClicked'");
    llGoodsInfoView = view;
    // The debouncing listener ignores a second click arriving in the same main-thread cycle as an
    // earlier one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target captured here is the constructor's final parameter, so the listener reaches
        // the activity even after this.target is cleared; removing the listener in unbind is what
        // stops that.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home_list = null;
    target.tv_rent_introduce = null;
    target.rent_item_gamename = null;
    target.rent_item_gamequ = null;
    target.rent_item_gameservice = null;
    target.tv_home_deal = null;
    target.leaseorder_item_ordernum = null;
    target.leaseorder_item_ordertype = null;
    target.tv_t = null;
    target.tv_lx = null;
    target.tv_re = null;
    target.tv_ly = null;

    llGoodsInfoView.setOnClickListener(null);
    llGoodsInfoView = null;
  }
}
