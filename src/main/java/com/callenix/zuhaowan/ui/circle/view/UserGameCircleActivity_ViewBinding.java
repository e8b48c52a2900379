/*
 * Binds UserGameCircleActivity's six view fields to the views with matching ids and clears them on
 * unbind. The fields use camelCase names, such as srlTribe for srl_tribe. The one-argument
 * constructor looks them up in the window's decor view, and the other constructor looks them up
 * under a given root. A missing id or a wrong view type throws, naming the field.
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

public class UserGameCircleActivity_ViewBinding implements Unbinder {
  private UserGameCircleActivity target;

  @UiThread
  public UserGameCircleActivity_ViewBinding(UserGameCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGameCircleActivity_ViewBinding(UserGameCircleActivity target, View source) {
    this.target = target;

    target.imgTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'img_title_bar_left'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.srlTribe = Utils.findRequiredViewAsType(source, R.id.srl_tribe, "field 'srl_tribe'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", MagicRecyclerView.class);
  }

  /**
   * Clears target first, so a second call throws, and then sets every bound field of the activity
   * to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserGameCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBarLeft = null;
    target.tvTitleBar = null;
    target.tvAttention = null;
    target.llNoData = null;
    target.srlTribe = null;
    target.rcv = null;
  }
}
