/*
 * Finds five views of the search activity in its layout, stores them in the activity's fields, and
 * on unbind nulls those same fields so the activity no longer holds its views. The binding keeps
 * the activity as target between the two steps.
 */
package com.callenix.zuhaowan.ui.search.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReleaseSearchActivity_ViewBinding implements Unbinder {
  private ReleaseSearchActivity target;

  @UiThread
  public ReleaseSearchActivity_ViewBinding(ReleaseSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSearchActivity_ViewBinding(ReleaseSearchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted label only names the
    // field in that error message.
    target.img_title_bar_left = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'imgBack'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.history_flowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'history_flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_bar_left = null;
    target.et_search = null;
    target.tv_search = null;
    target.iv_clear = null;
    target.history_flowlayout = null;
  }
}
