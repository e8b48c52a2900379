/*
 * Connects CircleChooseFragment's four view fields to views found by id under a root view, and
 * clears those fields again when unbind is called.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class CircleChooseFragment_ViewBinding implements Unbinder {
  private CircleChooseFragment target;

  @UiThread
  public CircleChooseFragment_ViewBinding(CircleChooseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch shows up at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_title_bar_right, "field 'imgMore'", ImageView.class);
    target.rcv_game = Utils.findRequiredViewAsType(source, R.id.rcv_game, "field 'rcv_game'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleChooseFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.rcv_game = null;
  }
}
