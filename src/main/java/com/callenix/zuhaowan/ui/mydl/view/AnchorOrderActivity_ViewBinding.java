/*
 * Binds the order screen's image, three selectable rows with their text labels, the price text and
 * the confirm button into AnchorOrderActivity's fields. Four views (three rows and the button) get
 * debouncing listeners that all forward to the activity's one onClick. These four views are also
 * kept here so unbind can detach their listeners. The text views next to each row are bound
 * without listeners, so only the rows and the button react to taps.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class AnchorOrderActivity_ViewBinding implements Unbinder {
  private AnchorOrderActivity target;

  private View view2131755217;

  private View view2131755219;

  private View view2131755221;

  private View view2131755224;

  @UiThread
  public AnchorOrderActivity_ViewBinding(AnchorOrderActivity target) {
    // The decor view is the search root. The content view must be set first, or the required
    // lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorOrderActivity_ViewBinding(final AnchorOrderActivity target, View source) {
    this.target = target;

    View view;
    target.anchororderImg = Utils.findRequiredViewAsType(source, R.id.anchororder_img, "field 'anchororderImg'", ImageView.class);
    target.oneCurrentdwTxt = Utils.findRequiredViewAsType(source, R.id.one_currentdw_txt, "field 'oneCurrentdwTxt'", TextView.class);
    // The row is fetched as a plain View and then cast to LinearLayout. Keeping the uncast
    // reference lets unbind clear its listener without going through the activity field.
    view = Utils.findRequiredView(source, R.id.one_currentdw, "field 'oneCurrentdw' and method 'onClick'");
    target.oneCurrentdw = Utils.castView(view, R.id.one_currentdw, "field 'oneCurrentdw'", LinearLayout.class);
    view2131755217 = view;
    // A second tap in the same main-loop pass is dropped. Because every clickable view uses the
    // same onClick, that method has to branch on the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oneTargetdwTxt = Utils.findRequiredViewAsType(source, R.id.one_targetdw_txt, "field 'oneTargetdwTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_order_targetdw, "field 'oneOrderTargetdw' and method 'onClick'");
    target.oneOrderTargetdw = Utils.castView(view, R.id.one_order_targetdw, "field 'oneOrderTargetdw'", LinearLayout.class);
    view2131755219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oneIszbTxt = Utils.findRequiredViewAsType(source, R.id.one_iszb_txt, "field 'oneIszbTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_order_iszb, "field 'oneOrderIszb' and method 'onClick'");
    target.oneOrderIszb = Utils.castView(view, R.id.one_order_iszb, "field 'oneOrderIszb'", LinearLayout.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field names here do not match the description strings. The strings only appear in the
    // exception message when a lookup fails.
    target.onchororderPrice = Utils.findRequiredViewAsType(source, R.id.anchororder_price, "field 'anchororderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anchororder_btnok, "field 'anchororderBtnok' and method 'onClick'");
    target.onchororderBtnok = Utils.castView(view, R.id.anchororder_btnok, "field 'anchororderBtnok'", Button.class);
    view2131755224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is nulled, so the fields can still be
    // cleared. A later call finds null and throws.
    AnchorOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchororderImg = null;
    target.oneCurrentdwTxt = null;
    target.oneCurrentdw = null;
    target.oneTargetdwTxt = null;
    target.oneOrderTargetdw = null;
    target.oneIszbTxt = null;
    target.oneOrderIszb = null;
    target.onchororderPrice = null;
    target.onchororderBtnok = null;

    // The anonymous listeners hold the activity. Clearing them on each of the four views stops
    // clicks from reaching an unbound activity.
    view2131755217.setOnClickListener(null);
    view2131755217 = null;
    view2131755219.setOnClickListener(null);
    view2131755219 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755224.setOnClickListener(null);
    view2131755224 = null;
  }
}
