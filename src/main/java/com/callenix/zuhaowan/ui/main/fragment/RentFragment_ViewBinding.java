/*
 * Binds the rent screen's search row, pull-to-refresh list, swipe refresh layout and notice views
 * from the inflated layout into RentFragment fields, and releases them in unbind. The constructor
 * must run on the UI thread once the layout exists, and unbind can succeed only once per binding.
 */
package com.callenix.zuhaowan.ui.main.fragment;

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

public class RentFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the unbind check relies on this.
   */
  private RentFragment target;

  @UiThread
  public RentFragment_ViewBinding(RentFragment target, View source) {
    this.target = target;

    // et_rent is bound as a TextView; any missing id or view of the wrong class throws
    // IllegalStateException here with the quoted field name.
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", TextView.class);
    target.ivRentSearch = Utils.findRequiredViewAsType(source, R.id.iv_rent_search, "field 'ivRentSearch'", ImageView.class);
    target.ll_rent_search = Utils.findRequiredViewAsType(source, R.id.ll_rent_search, "field 'llRentSearch'", LinearLayout.class);
    target.rentRcv = Utils.findRequiredViewAsType(source, R.id.rent_rcv, "field 'rentRcv'", PullToRefreshRecyclerView.class);
    target.rentSwiprf = Utils.findRequiredViewAsType(source, R.id.rent_swiprf, "field 'rentSwiprf'", SwipeRefreshLayout.class);
    target.tv_newnotice = Utils.findRequiredViewAsType(source, R.id.tv_newnotice, "field 'tv_newnotice'", TextView.class);
    target.ll_newnotice = Utils.findRequiredViewAsType(source, R.id.ll_newnotice, "field 'll_newnotice'", LinearLayout.class);
    target.iv_newnotice = Utils.findRequiredViewAsType(source, R.id.iv_newnotice, "field 'iv_newnotice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled first so a repeated call fails fast, and the local still reaches the
    // fragment.
    RentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRent = null;
    target.ivRentSearch = null;
    target.ll_rent_search = null;
    target.rentRcv = null;
    target.rentSwiprf = null;
    target.tv_newnotice = null;
    target.ll_newnotice = null;
    target.iv_newnotice = null;
  }
}
