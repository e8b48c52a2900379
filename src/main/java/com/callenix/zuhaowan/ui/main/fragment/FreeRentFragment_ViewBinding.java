/*
 * Binds each of FreeRentFragment's nine annotated view fields to a view in the fragment's inflated
 * layout, and clears them all again on unbind.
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

public class FreeRentFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null so that a second unbind can be detected.
     */
    private FreeRentFragment target;

    /**
     * Looks up each id in source. findRequiredViewAsType throws when a view is missing or has
     * another type, so every id must exist in the inflated layout.
     */
    @UiThread
    public FreeRentFragment_ViewBinding(FreeRentFragment target, View source) {
        this.target = target;


        // The quoted field name is used only in the error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tv_title'", TextView.class);
        target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent,
                "field 'etRent'", TextView.class);

        target.ivRentSearch = Utils.findRequiredViewAsType(source, R.id.iv_rent_search,
                "field 'ivRentSearch'", ImageView.class);

        target.llRentSearch = Utils.findRequiredViewAsType(source, R.id.ll_rent_search,
                "field 'llRentSearch'", LinearLayout.class);

        target.rentRcv = Utils.findRequiredViewAsType(source, R.id.rent_rcv,
                "field 'rentRcv'", PullToRefreshRecyclerView.class);

        target.rentSwiprf = Utils.findRequiredViewAsType(source, R.id.rent_swiprf,
                "field 'rentSwiprf'", SwipeRefreshLayout.class);

        target.tv_newnotice = Utils.findRequiredViewAsType(source, R.id.tv_newnotice,
                "field 'tv_newnotice'", TextView.class);

        target.ll_newnotice = Utils.findRequiredViewAsType(source, R.id.ll_newnotice,
                "field 'll_newnotice'", LinearLayout.class);

        target.iv_newnotice = Utils.findRequiredViewAsType(source, R.id.iv_newnotice,
                "field 'iv_newnotice'", ImageView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        FreeRentFragment target = this.target;
        // A second call to unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null removes the fragment's references to views from the layout
        // it was bound to.
        target.tv_title = null;
        target.etRent = null;
        target.ivRentSearch = null;
        target.llRentSearch = null;
        target.rentRcv = null;
        target.rentSwiprf = null;
        target.tv_newnotice = null;
        target.ll_newnotice = null;

        target.iv_newnotice = null;

    }
}
