/*
 * Binds FollowListActivity's view fields to the views with matching ids under a root view, and
 * unbind sets them back to null. The one-argument constructor uses the activity window's decor
 * view as the root. A binding instance can be unbound only once.
 */
package com.callenix.zuhaowan.ui.circle.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

public class FollowListActivity_ViewBinding implements Unbinder {
  private FollowListActivity target;

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target) {
    // The decor view is the top of the window's view tree, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has the wrong type, so the layout must contain all of these views.
    target.srlTribe = Utils.findRequiredViewAsType(source, R.id.srl_tribe, "field 'srlTribe'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", MagicRecyclerView.class);
    target.ll_follows = Utils.findRequiredViewAsType(source, R.id.ll_follows, "field 'll_follows'", LinearLayout.class);
    target.tv_follows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tv_follows'", TextView.class);
    target.ll_fans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'll_fans'", LinearLayout.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.v_follows = Utils.findRequiredView(source, R.id.v_follows, "field 'v_follows'");
    target.v_fans = Utils.findRequiredView(source, R.id.v_fans, "field 'v_fans'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing. Clearing target first marks
    // the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlTribe = null;
    target.rcv = null;
    target.ll_follows = null;
    target.tv_follows = null;
    target.ll_fans = null;
    target.tv_fans = null;
    target.v_follows = null;
    target.v_fans = null;
  }
}
