/*
 * Links SysMsgDetailActivity's four view fields to the views with matching ids, and clears them
 * again on unbind.
 */
package com.callenix.zuhaowan.ui.main.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class SysMsgDetailActivity_ViewBinding implements Unbinder {
  private SysMsgDetailActivity target;

  @UiThread
  public SysMsgDetailActivity_ViewBinding(SysMsgDetailActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMsgDetailActivity_ViewBinding(SysMsgDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type, so the layout must contain all four ids.
    target.tv_newsdetail_title = Utils.findRequiredViewAsType(source, R.id.tv_newsdetail_title, "field 'tv_newsdetail_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_newsdetail_body = Utils.findRequiredViewAsType(source, R.id.tv_newsdetail_body, "field 'tv_newsdetail_body'", TextView.class);
    target.ll_news_body = Utils.findRequiredViewAsType(source, R.id.ll_news_body, "field 'll_news_body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are, so a second unbind call throws instead of
    // running twice.
    SysMsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_newsdetail_title = null;
    target.tv_time = null;
    target.tv_newsdetail_body = null;
    target.ll_news_body = null;
  }
}
