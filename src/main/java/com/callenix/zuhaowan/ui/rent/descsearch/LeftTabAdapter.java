/*
 * Adapter for the left tab column of RentGroup rows. It tracks one selected index and flips each
 * group's expanded flag, so that LeftTabHolder draws only that tab highlighted.
 */
package com.callenix.zuhaowan.ui.rent.descsearch;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.model.RentGroup;

public class LeftTabAdapter extends BaseSelectAdapter<RentGroup> {
    /**
     * Starts at 0, so the first selectTab clears item 0's flag and the list must not be empty.
     */
    private int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseHolder<RentGroup> createHolder(ViewGroup parent, int viewType) {
        return new LeftTabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rentdescsearch_left, parent, false), this);
    }

    // Moves the highlight from the previously selected tab to the given one.
    public void selectTab(int position) {
        // Both the old and the new rows are notified so each rebinds with its flag. Selecting the
        // current tab sets its flag false, then true again.
        items.get(selectedPosition).expanded = false;
        notifyItemChanged(selectedPosition);

        items.get(position).expanded = true;
        notifyItemChanged(position);

        selectedPosition = position;
    }
}
