/*
 * Connects CircleMainFragment's view fields to views in an inflated layout and clears them again.
 * The constructor finds each id in the source view and stores the view on the target; unbind sets
 * the same fields to null and can run only once.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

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
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

public class CircleMainFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind.
     */
    private CircleMainFragment target;

    @UiThread
    public CircleMainFragment_ViewBinding(CircleMainFragment target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, if the id is missing or the view
        // has another type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_title_bar_left, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_title_bar_right, "field 'imgMore'", ImageView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);

        target.srlTribe = Utils.findRequiredViewAsType(source, R.id.srl_tribe, "field 'srlTribe'", SwipeRefreshLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", MagicRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMainFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgMore = null;
        target.llNoData = null;
        target.srlTribe = null;
        target.rcv = null;
    }
}
