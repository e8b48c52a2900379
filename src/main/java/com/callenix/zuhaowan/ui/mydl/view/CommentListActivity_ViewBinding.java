/*
 * Binds a PullToRefreshRecyclerView and a SwipeRefreshLayout into CommentListActivity's fields.
 * unbind clears both and throws on a second call.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Searches the whole window from the decor view, so this must run after the content view is
    // set. Otherwise either lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.commentlistRcv = Utils.findRequiredViewAsType(source, R.id.commentlist_rcv, "field 'commentlistRcv'", PullToRefreshRecyclerView.class);
    target.commentlistSwiprf = Utils.findRequiredViewAsType(source, R.id.commentlist_swiprf, "field 'commentlistSwiprf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentlistRcv = null;
    target.commentlistSwiprf = null;
  }
}
