/*
 * Binds a SparringActivity's TabLayout and ViewPager to its fields by id and sets no listeners.
 * The description strings name the fields in the error thrown when an id is missing or has the
 * wrong type. unbind() clears both fields once, and a second call throws.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class SparringActivity_ViewBinding implements Unbinder {
  private SparringActivity target;

  @UiThread
  public SparringActivity_ViewBinding(SparringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SparringActivity_ViewBinding(SparringActivity target, View source) {
    this.target = target;

    target.sprringTablayout = Utils.findRequiredViewAsType(source, R.id.sprring_tablayout, "field 'sprringTablayout'", TabLayout.class);
    // The field and id names must match the activity's fields and the layout's ids exactly.
    // Renaming only one side breaks compilation or the lookup.
    target.sprringViewpage = Utils.findRequiredViewAsType(source, R.id.sprring_viewpage, "field 'sprringViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SparringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sprringTablayout = null;
    target.sprringViewpage = null;
  }
}
