/*
 * Turns list item clicks into a call on the screening fragment. The constructor captures the
 * fragment, three image views, three text views and a list view. Each click passes those captured
 * views to onScreenItemClick, followed by the adapter's parent, view, position and id.
 */
package com.callenix.zuhaowan.ui.free.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public final class FreeScreeningItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Does all the click handling; this listener keeps no state beyond these references.
     */
    private final FreeScreeningFragment fragment;
    private final ImageView imageFirst;
    private final ImageView imageSecond;
    private final ImageView imageThird;
    private final TextView textFirst;
    private final TextView textSecond;
    private final TextView textThird;
    private final ListView listView;

    public FreeScreeningItemClickListener(FreeScreeningFragment fragment, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, TextView textFirst, TextView textSecond, TextView textThird, ListView listView) {
        this.fragment = fragment;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The captured views go first, in first-second-third order, then the list view, then the
        // four click arguments unchanged.
        fragment.onScreenItemClick(imageFirst, imageSecond, imageThird, textFirst, textSecond, textThird, listView, parent, view, position, id);
    }
}
