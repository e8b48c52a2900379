/*
 * Binds the anchor detail screen's banner, text views, list and two buttons into
 * AnchorDetailActivity's fields. Both buttons forward clicks to the activity's single onClick
 * through debouncing listeners. The two buttons are also kept here, so unbind can detach their
 * listeners after clearing the activity's fields. A second unbind throws.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.stx.xhb.xbanner.XBanner;

public class AnchorDetailActivity_ViewBinding implements Unbinder {
  private AnchorDetailActivity target;

  private View view2131755214;

  private View view2131755215;

  @UiThread
  public AnchorDetailActivity_ViewBinding(AnchorDetailActivity target) {
    // Searches the window's decor view, so setContentView must run before this constructor.
    // Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorDetailActivity_ViewBinding(final AnchorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.anchordetailImg = Utils.findRequiredViewAsType(source, R.id.anchordetail_img, "field 'anchordetailImg'", XBanner.class);
    target.anchordetailNametype = Utils.findRequiredViewAsType(source, R.id.anchordetail_nametype, "field 'anchordetailNametype'", TextView.class);
    target.anchordetailBase = Utils.findRequiredViewAsType(source, R.id.anchordetail_base, "field 'anchordetailBase'", TextView.class);
    target.anchordetailAuth = Utils.findRequiredViewAsType(source, R.id.anchordetail_auth, "field 'anchordetailAuth'", TextView.class);
    // The view is looked up first and cast second, so the same instance can fill the field and
    // also be kept here for later listener removal.
    view = Utils.findRequiredView(source, R.id.anchordetail_evaluate, "field 'anchordetailEvaluate' and method 'onClick'");
    target.anchordetailEvaluate = Utils.castView(view, R.id.anchordetail_evaluate, "field 'anchordetailEvaluate'", Button.class);
    view2131755214 = view;
    // The debouncing listener lets only one click through per main-loop pass. onClick receives the
    // tapped view and must tell the two buttons apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchordetail_goorder, "field 'anchordetailGoorder' and method 'onClick'");
    target.anchordetailGoorder = Utils.castView(view, R.id.anchordetail_goorder, "field 'anchordetailGoorder'", Button.class);
    view2131755215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.anchordetailRcy = Utils.findRequiredViewAsType(source, R.id.anchordetail_rcy, "field 'anchordetailRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and this.target nulled before clearing, so an unbind that repeats or
    // runs at the same time sees null and throws.
    AnchorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchordetailImg = null;
    target.anchordetailNametype = null;
    target.anchordetailBase = null;
    target.anchordetailAuth = null;
    target.anchordetailEvaluate = null;
    target.anchordetailGoorder = null;
    target.anchordetailRcy = null;

    // The listeners capture the activity. Removing them stops views that outlive unbind from
    // calling into it.
    view2131755214.setOnClickListener(null);
    view2131755214 = null;
    view2131755215.setOnClickListener(null);
    view2131755215 = null;
  }
}
