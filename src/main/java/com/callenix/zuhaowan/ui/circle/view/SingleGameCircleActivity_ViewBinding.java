/*
 * Binds SingleGameCircleActivity's six view fields to the views with matching ids and clears them
 * on unbind. The one-argument constructor looks them up in the activity window's decor view, and
 * the two-argument constructor looks them up under any given root. Each lookup throws if the id is
 * missing or has another view type, naming the field in the message.
 */
package com.callenix.zuhaowan.ui.circle.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

public class SingleGameCircleActivity_ViewBinding implements Unbinder {
  private SingleGameCircleActivity target;

  @UiThread
  public SingleGameCircleActivity_ViewBinding(SingleGameCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleGameCircleActivity_ViewBinding(SingleGameCircleActivity target, View source) {
    this.target = target;

    target.img_title_bar_left = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'img_title_bar_left'", ImageView.class);
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.srl_tribe = Utils.findRequiredViewAsType(source, R.id.srl_tribe, "field 'srl_tribe'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", MagicRecyclerView.class);
  }

  /**
   * target is set to null on the first call, so a second unbind throws; afterwards all six view
   * fields of the activity are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleGameCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_bar_left = null;
    target.tv_title_bar = null;
    target.tv_attention = null;
    target.ll_no_data = null;
    target.srl_tribe = null;
    target.rcv = null;
  }
}
