/*
 * Looks up the views of a DlPublishActivity's layout by resource id and assigns them to the
 * activity's fields. Clicks on four of them (zone, service, whatseting and btnok) go to the
 * activity's single onClick(View), which must tell them apart by the view it receives. The bound
 * views stay referenced until unbind(). unbind() nulls the activity's fields, then removes the
 * four click listeners, and throws if called twice.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class DlPublishActivity_ViewBinding implements Unbinder {
  private DlPublishActivity target;

  /**
   * Raw views that carry click listeners. They are kept apart from the activity's typed fields so
   * unbind() can still detach the listeners after those fields are set to null.
   */
  private View publishZoneView;
  private View publishServiceView;
  private View publishWhatsetingView;
  private View publishBtnokView;

  @UiThread
  public DlPublishActivity_ViewBinding(DlPublishActivity target) {
    // The decor view is the window's root, so every id below is searched across the whole content
    // the activity set. Calling this before setContentView makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlPublishActivity_ViewBinding(final DlPublishActivity target, View source) {
    this.target = target;

    target.publishGameimg = Utils.findRequiredViewAsType(source, R.id.publish_gameimg, "field 'publishGameimg'", ImageView.class);
    target.publishCurrentdw = Utils.findRequiredViewAsType(source, R.id.publish_currentdw, "field 'publishCurrentdw'", TextView.class);
    target.publishGsmename = Utils.findRequiredViewAsType(source, R.id.publish_gsmename, "field 'publishGsmename'", TextView.class);
    target.publishEnddw = Utils.findRequiredViewAsType(source, R.id.publish_enddw, "field 'publishEnddw'", TextView.class);
    target.publishPrice = Utils.findRequiredViewAsType(source, R.id.publish_price, "field 'publishPrice'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'publishTime'", TextView.class);
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // The description names the onClick method because the same view also gets a listener.
    View view = Utils.findRequiredView(source, R.id.publish_zone, "field 'publishZone' and method 'onClick'");
    // The type check is a separate step so the untyped view can still be stored for removing its
    // listener later. A wrong widget class in the layout throws here.
    target.publishZone = Utils.castView(view, R.id.publish_zone, "field 'publishZone'", TextDrawable.class);
    publishZoneView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // released on the main thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_service, "field 'publishService' and method 'onClick'");
    target.publishService = Utils.castView(view, R.id.publish_service, "field 'publishService'", TextDrawable.class);
    publishServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publishGamejsm = Utils.findRequiredViewAsType(source, R.id.publish_gamejsm, "field 'publishGamejsm'", EditText.class);
    target.publishGameaccount = Utils.findRequiredViewAsType(source, R.id.publish_gameaccount, "field 'publishGameaccount'", EditText.class);
    target.publishGamepwd = Utils.findRequiredViewAsType(source, R.id.publish_gamepwd, "field 'publishGamepwd'", EditText.class);
    target.publishGamephone = Utils.findRequiredViewAsType(source, R.id.publish_gamephone, "field 'publishGamephone'", EditText.class);
    target.publishWzphonelin = Utils.findRequiredViewAsType(source, R.id.publish_wzphonelin, "field 'publishWzphonelin'", LinearLayout.class);
    // publishDiscount is a TextDrawable like publishZone but gets no listener, so clicks on it are
    // not sent to onClick.
    target.publishDiscount = Utils.findRequiredViewAsType(source, R.id.publish_discount, "field 'publishDiscount'", TextDrawable.class);
    view = Utils.findRequiredView(source, R.id.publish_whatseting, "field 'publishWhatseting' and method 'onClick'");
    target.publishWhatseting = Utils.castView(view, R.id.publish_whatseting, "field 'publishWhatseting'", TextView.class);
    publishWhatsetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.puiblishWztwopwdlin = Utils.findRequiredViewAsType(source, R.id.puiblish_wztwopwdlin, "field 'puiblishWztwopwdlin'", LinearLayout.class);
    target.publishPriceok = Utils.findRequiredViewAsType(source, R.id.publish_priceok, "field 'publishPriceok'", TextView.class);
    // The button is bound last. If any earlier lookup throws, the constructor stops and no
    // listener is attached here, while the fields bound before the failure stay set.
    view = Utils.findRequiredView(source, R.id.publish_btnok, "field 'publishBtnok' and method 'onClick'");
    target.publishBtnok = Utils.castView(view, R.id.publish_btnok, "field 'publishBtnok'", Button.class);
    publishBtnokView = view;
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
    DlPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of nulling
    // the fields a second time.
    this.target = null;

    target.publishGameimg = null;
    target.publishCurrentdw = null;
    target.publishGsmename = null;
    target.publishEnddw = null;
    target.publishPrice = null;
    target.publishTime = null;
    target.publishZone = null;
    target.publishService = null;
    target.publishGamejsm = null;
    target.publishGameaccount = null;
    target.publishGamepwd = null;
    target.publishGamephone = null;
    target.publishWzphonelin = null;
    target.publishDiscount = null;
    target.publishWhatseting = null;
    target.puiblishWztwopwdlin = null;
    target.publishPriceok = null;
    target.publishBtnok = null;

    // Listeners are removed through the stored raw views because the activity's own fields were
    // already nulled above. Afterwards clicks no longer reach an activity whose views are unbound.
    publishZoneView.setOnClickListener(null);
    publishZoneView = null;
    publishServiceView.setOnClickListener(null);
    publishServiceView = null;
    publishWhatsetingView.setOnClickListener(null);
    publishWhatsetingView = null;
    publishBtnokView.setOnClickListener(null);
    publishBtnokView = null;
  }
}
