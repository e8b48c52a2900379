/*
 * Attaches views from the fragment's root view to its five annotated fields and detaches them
 * again. The constructor looks up each view by id and casts it to the field's type, failing if the
 * view is missing; unbind sets the fields back to null.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

public class CircleMineFragment_ViewBinding implements Unbinder {
  private CircleMineFragment target;

  @UiThread
  public CircleMineFragment_ViewBinding(CircleMineFragment target, View source) {
    this.target = target;

    target.img_title_bar_left = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'img_title_bar_left'", ImageView.class);
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.srl_tribe = Utils.findRequiredViewAsType(source, R.id.srl_tribe, "field 'srl_tribe'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMineFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_bar_left = null;
    target.tv_title_bar = null;
    target.tv_attention = null;
    target.srl_tribe = null;
    target.rcv = null;
  }
}
