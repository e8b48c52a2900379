/*
 * Forwards a list item click to SpecialZoneScreeningFragment.onPopItemClick, together with the
 * three arrows, two text views, list, layout and edit text captured at construction. The
 * fragment's handler therefore gets the widgets it updates plus the parent, view, position and id.
 * All references are final, so one listener instance always passes the same set of widgets.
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
public final class SpecialZoneItemClickListener implements AdapterView.OnItemClickListener {
    private final ImageView firstArrow;
    private final ImageView secondArrow;
    private final ImageView thirdArrow;
    private final TextView address;
    private final TextView sort;
    private final ListView listView;
    private final LinearLayout layout;
    private final SpecialZoneScreeningFragment fragment;
    private final EditText tvXinhao;

    /**
     * The order of the parameters here matches the order in which onItemClick passes the fields
     * on, so the two must change together.
     */
    public SpecialZoneItemClickListener(
            final SpecialZoneScreeningFragment fragment,
            final ImageView firstArrow,
            final ImageView secondArrow,
            final ImageView thirdArrow,
            final TextView address,
            final TextView sort,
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
        this.listView = listView;
        this.layout = layout;
        this.tvXinhao = tvXinhao;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // Captured widgets come first and the AdapterView arguments last, matching the parameter
        // order of onPopItemClick.
        fragment.onPopItemClick(
                this.firstArrow,
                this.secondArrow,
                this.thirdArrow,
                this.address,
                this.sort,
                this.listView,
                this.layout,
                this.tvXinhao,
                parent, view, position, id
        );
    }
}
