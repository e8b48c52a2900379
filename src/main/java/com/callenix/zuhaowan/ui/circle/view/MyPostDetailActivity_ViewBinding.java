/*
 * Binds MyPostDetailActivity's list, refresh layout, comment input and add-comment button to the
 * views with matching ids, and routes clicks on that button to target.onClick. unbind clears the
 * fields and detaches the click listener. Because the listener refers to the activity, it is kept
 * and removed explicitly so the view stops pointing back to it.
 */
package com.callenix.zuhaowan.ui.circle.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class MyPostDetailActivity_ViewBinding implements Unbinder {
  private MyPostDetailActivity target;

  /**
   * Keeps the button view the listener was set on, so unbind can remove the listener even after
   * target's field has been cleared.
   */
  private View icAddCommenView;

  @UiThread
  public MyPostDetailActivity_ViewBinding(MyPostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostDetailActivity_ViewBinding(final MyPostDetailActivity target, View source) {
    this.target = target;

    target.srlTribe = Utils.findRequiredViewAsType(source, R.id.srl_tribe, "field 'srlTribe'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", MagicRecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EmojiconEditText.class);
    // The view is looked up once and used both as a typed field and as a click source. The message
    // names the field and the click method for the failure case.
    View view = Utils.findRequiredView(source, R.id.ic_addCommen, "field 'icAddCommen' and method 'onClick'");
    target.icAddCommen = Utils.castView(view, R.id.ic_addCommen, "field 'icAddCommen'", ImageView.class);
    icAddCommenView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // finished being handled. This keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_comment_edit = Utils.findRequiredViewAsType(source, R.id.ll_comment_edit, "field 'll_comment_edit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostDetailActivity target = this.target;
    // Throws if unbind has already run, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlTribe = null;
    target.rcv = null;
    target.etComment = null;
    target.icAddCommen = null;
    target.ll_comment_edit = null;

    // Removes the listener before dropping the reference, so the button no longer calls into the
    // destroyed activity.
    icAddCommenView.setOnClickListener(null);
    icAddCommenView = null;
  }
}
