/*
 * Fills fifteen view fields of the release screen from its layout: the title bar image and title,
 * the rent search row and its input, two tab labels each paired with a plain view, a RecyclerView,
 * a grid, and a list, label and side bar with their container, plus a NestedScrollView. Every
 * lookup is required and type-checked, and unbind nulls the same fifteen fields after clearing its
 * own reference to the activity.
 */
package com.callenix.zuhaowan.ui.release;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.SideCityBar;
import com.callenix.zuhaowan.widget.MyGridView;
import androidx.core.widget.NestedScrollView;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The decor view covers the whole window, so ids are found wherever they sit in the content
    // view, which must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    // The quoted 'imgBack' differs from the field name, but it only feeds the exception message
    // thrown when the id is missing or the view is not an ImageView.
    target.img_title_bar_left = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'imgBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_rent_search = Utils.findRequiredViewAsType(source, R.id.ll_rent_search, "field 'll_rent_search'", LinearLayout.class);
    target.et_rent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'et_rent'", EditText.class);
    target.tv_release_hot = Utils.findRequiredViewAsType(source, R.id.tv_release_hot, "field 'tv_release_hot'", TextView.class);
    // Bound as a plain View, so this id may point at any view class without failing a cast; the
    // same holds for v_release_else.
    target.v_release_hot = Utils.findRequiredView(source, R.id.v_release_hot, "field 'v_release_hot'");
    target.tv_release_else = Utils.findRequiredViewAsType(source, R.id.tv_release_else, "field 'tv_release_else'", TextView.class);
    target.v_release_else = Utils.findRequiredView(source, R.id.v_release_else, "field 'v_release_else'");
    target.rcv_model = Utils.findRequiredViewAsType(source, R.id.rcv_model, "field 'rcv_model'", RecyclerView.class);
    target.gv_release_hot = Utils.findRequiredViewAsType(source, R.id.gv_release_hot, "field 'gv_release_hot'", MyGridView.class);
    target.rl_else_game = Utils.findRequiredViewAsType(source, R.id.rl_else_game, "field 'rl_else_game'", RelativeLayout.class);
    target.lv_game = Utils.findRequiredViewAsType(source, R.id.lv_game, "field 'lv_game'", ListView.class);
    target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
    // The two app widgets, SideCityBar here and MyGridView above, are checked by class, so the
    // layout must use them or their subclasses.
    target.sc_game = Utils.findRequiredViewAsType(source, R.id.sc_game, "field 'sc_game'", SideCityBar.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // Fails fast on a repeated unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_title_bar_left = null;
    target.tv_title = null;
    target.ll_rent_search = null;
    target.et_rent = null;
    target.tv_release_hot = null;
    target.v_release_hot = null;
    target.tv_release_else = null;
    target.v_release_else = null;
    target.rcv_model = null;
    target.gv_release_hot = null;
    target.rl_else_game = null;
    target.lv_game = null;
    target.tv_game = null;
    target.sc_game = null;
    target.ll_hot = null;
  }
}
