/*
 * Binds a PullToRefreshRecyclerView and a SwipeRefreshLayout into CommentMoreActivity's fields,
 * using the same ids as the comment list screen. unbind clears both and throws on a second call.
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

public class CommentMoreActivity_ViewBinding implements Unbinder {
  private CommentMoreActivity target;

  @UiThread
  public CommentMoreActivity_ViewBinding(CommentMoreActivity target) {
    // Uses the decor view as the root, so the activity's content view must already contain both
    // ids with matching types. Otherwise construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMoreActivity_ViewBinding(CommentMoreActivity target, View source) {
    this.target = target;

    target.commentlistRcv = Utils.findRequiredViewAsType(source, R.id.commentlist_rcv, "field 'commentlistRcv'", PullToRefreshRecyclerView.class);
    target.commentlistSwiprf = Utils.findRequiredViewAsType(source, R.id.commentlist_swiprf, "field 'commentlistSwiprf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentlistRcv = null;
    target.commentlistSwiprf = null;
  }
}
