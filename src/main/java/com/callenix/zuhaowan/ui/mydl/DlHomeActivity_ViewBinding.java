/*
 * Finds the home screen's views inside a root view and stores them in DlHomeActivity's fields. It
 * also sends clicks on four LinearLayout entries to the activity's onClick through debouncing
 * listeners. All lookups happen in the constructor, so every listed id must exist in the layout
 * with the expected type, or construction fails. The four clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after clearing the activity's fields.
 * Each instance may be unbound only once.
 */
package com.callenix.zuhaowan.ui.mydl;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.MyListView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.stx.xhb.xbanner.XBanner;

public class DlHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private DlHomeActivity target;

  /**
   * Keeps the first clickable view so that unbind can remove its listener. The other three view
   * fields do the same for the other entries.
   */
  private View view2131755315;

  private View view2131755316;

  private View view2131755317;

  private View view2131755318;

  @UiThread
  public DlHomeActivity_ViewBinding(DlHomeActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window. The
    // activity's content view must already be set, or the required views are not found and
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlHomeActivity_ViewBinding(final DlHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The description string is used only in that exception message.
    target.mainfragmentXbanner = Utils.findRequiredViewAsType(source, R.id.mainfragment_xbanner, "field 'mainfragmentXbanner'", XBanner.class);
    // The lookup and the cast are separate steps so that the same View can fill the activity field
    // and also be kept here to receive a listener.
    view = Utils.findRequiredView(source, R.id.mainfragment_onety, "field 'mainfragmentOnety' and method 'onViewClicked'");
    target.mainfragmentOnety = Utils.castView(view, R.id.mainfragment_onety, "field 'mainfragmentOnety'", LinearLayout.class);
    view2131755315 = view;
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // pending in the same main-loop pass, so a fast double tap calls onClick once. All four
    // entries forward to the same onClick, so it must tell them apart by the view it receives, for
    // example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainfragment_zbpl, "field 'mainfragmentZbpl' and method 'onViewClicked'");
    target.mainfragmentZbpl = Utils.castView(view, R.id.mainfragment_zbpl, "field 'mainfragmentZbpl'", LinearLayout.class);
    view2131755316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainfragment_aboutour, "field 'mainfragmentAboutour' and method 'onViewClicked'");
    target.mainfragmentAboutour = Utils.castView(view, R.id.mainfragment_aboutour, "field 'mainfragmentAboutour'", LinearLayout.class);
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainfragment_activity, "field 'mainfragmentActivity' and method 'onViewClicked'");
    target.mainfragmentActivity = Utils.castView(view, R.id.mainfragment_activity, "field 'mainfragmentActivity'", LinearLayout.class);
    view2131755318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners. Any interaction with them is left to the
    // activity itself.
    target.homerbWzryOrder = Utils.findRequiredViewAsType(source, R.id.homerb_wzry_order, "field 'homerbWzryOrder'", RadioButton.class);
    target.homerbLolOrder = Utils.findRequiredViewAsType(source, R.id.homerb_lol_order, "field 'homerbLolOrder'", RadioButton.class);
    target.home_dl_rb = Utils.findRequiredViewAsType(source, R.id.home_dl_rb, "field 'homeDlRb'", RadioButton.class);
    target.home_pl_rb = Utils.findRequiredViewAsType(source, R.id.home_pl_rb, "field 'homePlRb'", RadioButton.class);
    target.homePlDw = Utils.findRequiredViewAsType(source, R.id.home_pl_dw, "field 'homePlDw'", RadioButton.class);
    target.home_currentdw_txt = Utils.findRequiredViewAsType(source, R.id.home_currentdw_txt, "field 'homeCurrentdwTxt'", TextView.class);
    target.home_order_currentdw = Utils.findRequiredViewAsType(source, R.id.home_order_currentdw, "field 'homeOrderCurrentdw'", LinearLayout.class);
    target.home_targetdw_txt = Utils.findRequiredViewAsType(source, R.id.home_targetdw_txt, "field 'homeTargetdwTxt'", TextView.class);
    target.home_order_targetdw = Utils.findRequiredViewAsType(source, R.id.home_order_targetdw, "field 'homeOrderTargetdw'", LinearLayout.class);
    target.home_num_txt = Utils.findRequiredViewAsType(source, R.id.home_num_txt, "field 'homeNumTxt'", TextView.class);
    target.home_order_num = Utils.findRequiredViewAsType(source, R.id.home_order_num, "field 'homeOrderNum'", LinearLayout.class);
    target.home_order_price = Utils.findRequiredViewAsType(source, R.id.home_order_price, "field 'homeOrderPrice'", TextView.class);
    target.home_order_btnok = Utils.findRequiredViewAsType(source, R.id.home_order_btnok, "field 'homeOrderBtnok'", Button.class);
    target.mainfragment_orders_more = Utils.findRequiredViewAsType(source, R.id.mainfragment_orders_more, "field 'mainfragmentOrdersMore'", TextDrawable.class);
    target.mainfragment_listview = Utils.findRequiredViewAsType(source, R.id.mainfragment_listview, "field 'mainfragmentListview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before this.target is nulled, so the activity's fields can still be
    // cleared below.
    DlHomeActivity target = this.target;
    // A second call throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainfragmentXbanner = null;
    target.mainfragmentOnety = null;
    target.mainfragmentZbpl = null;
    target.mainfragmentAboutour = null;
    target.mainfragmentActivity = null;
    target.homerbWzryOrder = null;
    target.homerbLolOrder = null;
    target.home_dl_rb = null;
    target.home_pl_rb = null;
    target.homePlDw = null;
    target.home_currentdw_txt = null;
    target.home_order_currentdw = null;
    target.home_targetdw_txt = null;
    target.home_order_targetdw = null;
    target.home_num_txt = null;
    target.home_order_num = null;
    target.home_order_price = null;
    target.home_order_btnok = null;
    target.mainfragment_orders_more = null;
    target.mainfragment_listview = null;

    // The anonymous listeners capture the target. Without removing them, a view that outlives
    // unbind would keep the activity reachable and could still forward clicks to it.
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755316.setOnClickListener(null);
    view2131755316 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
  }
}
