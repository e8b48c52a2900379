/*
 * Looks up the game RecyclerView of a CircleChooseActivity, stores it in the activity's field, and
 * nulls that field on unbind so the activity no longer holds the view.
 */
package com.callenix.zuhaowan.ui.circle.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class CircleChooseActivity_ViewBinding implements Unbinder {
    private CircleChooseActivity target;

    @UiThread
    public CircleChooseActivity_ViewBinding(CircleChooseActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleChooseActivity_ViewBinding(CircleChooseActivity target, View source) {
        this.target = target;

        target.rcv_game = Utils.findRequiredViewAsType(source, R.id.rcv_game, "field 'rcv_game'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_game = null;
    }
}
