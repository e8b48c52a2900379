/*
 * Binds the complaint list screen with the same five ids as the complaint-handling list screen,
 * but checks the list only as a RecyclerView. Fields are filled once on the UI thread in the
 * constructor and set back to null by unbind, which throws if called a second time.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.widget.TextDrawable;
import androidx.recyclerview.widget.RecyclerView;

public class MyComplaintListActivity_ViewBinding implements Unbinder {
  private MyComplaintListActivity target;

  @UiThread
  public MyComplaintListActivity_ViewBinding(MyComplaintListActivity target) {
    // Reads from the window's decor view, which holds the content view once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComplaintListActivity_ViewBinding(MyComplaintListActivity target, View source) {
    this.target = target;

    target.mycomplaintTitleBack = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_back, "field 'mycomplaintTitleBack'", TextDrawable.class);
    // Because the cast is to RecyclerView, the layout may use a plain RecyclerView or any subclass
    // under this id.
    target.mycomplaintRcv = Utils.findRequiredViewAsType(source, R.id.mycomplaint_rcv, "field 'mycomplaintRcv'", RecyclerView.class);
    target.mycomplaintSwiprf = Utils.findRequiredViewAsType(source, R.id.mycomplaint_swiprf, "field 'mycomplaintSwiprf'", SwipeRefreshLayout.class);
    target.mycomplaintTitleSearch = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_search, "field 'mycomplaintTitleSearch'", EditText.class);
    target.mycomplaintTitleSearchimg = Utils.findRequiredViewAsType(source, R.id.mycomplaint_title_searchimg, "field 'mycomplaintTitleSearchimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComplaintListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets the null check above catch a second call.
    this.target = null;

    target.mycomplaintTitleBack = null;
    target.mycomplaintRcv = null;
    target.mycomplaintSwiprf = null;
    target.mycomplaintTitleSearch = null;
    target.mycomplaintTitleSearchimg = null;
  }
}
