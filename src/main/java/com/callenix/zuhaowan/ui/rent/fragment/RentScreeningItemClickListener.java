/*
 * Forwards a list item click to RentScreeningFragment.onGameFilterItemClick, together with the
 * arrows, text views, list, layout and edit text captured at construction. The fragment's handler
 * therefore gets both the widgets it updates and the usual parent, view, position and id. All
 * captured references are final, so one listener instance always reports the same set of widgets.
 */
package com.callenix.zuhaowan.ui.rent.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lambda lambda$* 代理类
 */
public final class RentScreeningItemClickListener implements AdapterView.OnItemClickListener {
    private final ImageView firstArrow;
    private final ImageView secondArrow;
    private final ImageView thirdArrow;
    private final TextView address;
    private final TextView sort;
    private final TextView model;
    private final ListView listView;
    private final LinearLayout layout;
    private final RentScreeningFragment fragment;
    private final EditText searchEdit;

    /**
     * The last argument is stored as searchEdit. The order of the parameters here has to match the
     * order in which onItemClick passes the fields on.
     */
    public RentScreeningItemClickListener(
            final RentScreeningFragment fragment,
            final ImageView firstArrow,
            final ImageView secondArrow,
            final ImageView thirdArrow,
            final TextView address,
            final TextView sort,
            final TextView model,
            final ListView listView,
            final LinearLayout layout,
            final EditText tvXinhao
    ) {
        this.fragment = fragment;
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.thirdArrow = thirdArrow;
        this.address = address;
        this.sort = sort;
        this.model = model;
        this.listView = listView;
        this.layout = layout;
        this.searchEdit = tvXinhao;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // Captured widgets come first and the AdapterView arguments last, matching the parameter
        // order of onGameFilterItemClick.
        fragment.onGameFilterItemClick(
                this.firstArrow,
                this.secondArrow,
                this.thirdArrow,
                this.address,
                this.sort,
                this.model,
                this.listView,
                this.layout,
                this.searchEdit,
                parent, view, position, id
        );
    }
}
