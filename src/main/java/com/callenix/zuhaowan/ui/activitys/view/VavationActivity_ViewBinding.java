/*
 * Binds seven views of VavationActivity and routes clicks on three of them to the activity's
 * onClick. For each clickable view, the constructor finds it, casts it into the activity field,
 * keeps the uncast view in a private field, and attaches a debouncing listener. unbind nulls the
 * activity fields first and then detaches those listeners through the kept views. The constructor
 * must finish before unbind, and unbind can run only once.
 */
package com.callenix.zuhaowan.ui.activitys.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class VavationActivity_ViewBinding implements Unbinder {
  private VavationActivity target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View activitysRuleView;
  private View activitysBtnshareView;
  private View activitysGotomytuiguanView;

  @UiThread
  public VavationActivity_ViewBinding(VavationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VavationActivity_ViewBinding(final VavationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is split into findRequiredView and castView so the uncast view can be stored and
    // given a listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.activitys_rule, "field 'activitysRule' and method 'onClick'");
    target.activitysRule = Utils.castView(view, R.id.activitys_rule, "field 'activitysRule'", TextView.class);
    activitysRuleView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still
    // pending on the main thread, and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick and pass the clicked view, so the activity has
        // to tell them apart by that view.
        target.onClick(p0);
      }
    });
    // These four views get no listener, so only the one-step lookup and cast is used.
    target.activitysQrcodeimg = Utils.findRequiredViewAsType(source, R.id.activitys_qrcodeimg, "field 'activitysQrcodeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activitys_btnshare, "field 'activitysBtnshare' and method 'onClick'");
    target.activitysBtnshare = Utils.castView(view, R.id.activitys_btnshare, "field 'activitysBtnshare'", Button.class);
    activitysBtnshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitysMyamount = Utils.findRequiredViewAsType(source, R.id.activitys_myamount, "field 'activitysMyamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activitys_gotomytuiguan, "field 'activitysGotomytuiguan' and method 'onClick'");
    target.activitysGotomytuiguan = Utils.castView(view, R.id.activitys_gotomytuiguan, "field 'activitysGotomytuiguan'", TextView.class);
    activitysGotomytuiguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitysTjamount = Utils.findRequiredViewAsType(source, R.id.activitys_tjamount, "field 'activitysTjamount'", TextView.class);
    target.activitysHbamount = Utils.findRequiredViewAsType(source, R.id.activitys_hbamount, "field 'activitysHbamount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VavationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitysRule = null;
    target.activitysQrcodeimg = null;
    target.activitysBtnshare = null;
    target.activitysMyamount = null;
    target.activitysGotomytuiguan = null;
    target.activitysTjamount = null;
    target.activitysHbamount = null;

    // Removing each listener drops its captured reference to the activity. These view fields are
    // set only if the constructor completed.
    activitysRuleView.setOnClickListener(null);
    activitysRuleView = null;
    activitysBtnshareView.setOnClickListener(null);
    activitysBtnshareView = null;
    activitysGotomytuiguanView.setOnClickListener(null);
    activitysGotomytuiguanView = null;
  }
}
