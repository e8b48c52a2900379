/*
 * Binds two views of MyEcperienceAccountActivity, a PullToRefreshRecyclerView and a
 * SwipeRefreshLayout, into its rcv_redpacket and swiprf_redpacket fields, and clears them on
 * unbind. Constructing from the activity alone searches its decor view, and a second unbind
 * throws.
 */
package com.callenix.zuhaowan.ui.free.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class MyEcperienceAccountActivity_ViewBinding implements Unbinder {
  private MyEcperienceAccountActivity target;

  @UiThread
  public MyEcperienceAccountActivity_ViewBinding(MyEcperienceAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEcperienceAccountActivity_ViewBinding(MyEcperienceAccountActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // class.
    target.rcv_redpacket = Utils.findRequiredViewAsType(source, R.id.rcv_redpacket, "field 'rcv_redpacket'", PullToRefreshRecyclerView.class);
    target.swiprf_redpacket = Utils.findRequiredViewAsType(source, R.id.swiprf_redpacket, "field 'swiprf_redpacket'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEcperienceAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.rcv_redpacket = null;
    target.swiprf_redpacket = null;
  }
}
