/*
 * Binds the comment detail screen of a CommentDetailActivity: the refresh container and its reply
 * list, the reply input row with its add button, and a header block for one comment showing its
 * floor, avatar, author, time, likes and text, plus its delete and reply icons. All fourteen
 * fields are assigned in the constructor and set back to null in unbind, so the activity holds no
 * view references once the binding is cleared.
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
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

import com.callenix.zuhaowan.widget.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // The decor view covers the activity's whole window, so this constructor can only be used
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the required lookup throw at bind time, naming
    // the quoted field text, rather than leaving a null field to fail later.
    target.srlTribe = Utils.findRequiredViewAsType(source, R.id.srl_tribe, "field 'srlTribe'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", PullToRefreshRecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EmojiconEditText.class);
    target.icAddCommen = Utils.findRequiredViewAsType(source, R.id.ic_addCommen, "field 'icAddCommen'", ImageView.class);
    target.llCommentEdit = Utils.findRequiredViewAsType(source, R.id.ll_comment_edit, "field 'll_comment_edit'", LinearLayout.class);
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    target.tvCommentFloor = Utils.findRequiredViewAsType(source, R.id.tv_comment_floor, "field 'tv_comment_floor'", TextView.class);
    target.ivCommentHead = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'iv_comment_head'", CircleImageView.class);
    target.tvCommentUsername = Utils.findRequiredViewAsType(source, R.id.tv_comment_username, "field 'tv_comment_username'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tvCommentLike = Utils.findRequiredViewAsType(source, R.id.tv_comment_like, "field 'tv_comment_like'", TextView.class);
    target.tvCommentMessage = Utils.findRequiredViewAsType(source, R.id.tv_comment_message, "field 'tv_comment_message'", EmojiconTextView.class);
    target.ivCommentDelete = Utils.findRequiredViewAsType(source, R.id.iv_comment_delete, "field 'iv_comment_delete'", ImageView.class);
    target.ivCommentComment = Utils.findRequiredViewAsType(source, R.id.iv_comment_comment, "field 'iv_comment_comment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be reached after this.target is set to null
    // below.
    CommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity is gone, even while
    // the binding object itself is still held.
    target.srlTribe = null;
    target.rcv = null;
    target.etComment = null;
    target.icAddCommen = null;
    target.llCommentEdit = null;
    target.tvAllComment = null;
    target.tvCommentFloor = null;
    target.ivCommentHead = null;
    target.tvCommentUsername = null;
    target.tvCommentTime = null;
    target.tvCommentLike = null;
    target.tvCommentMessage = null;
    target.ivCommentDelete = null;
    target.ivCommentComment = null;
  }
}
