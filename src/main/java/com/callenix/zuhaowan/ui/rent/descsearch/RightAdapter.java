/*
 * Adapter for the right column of RentOption rows, mixing header and info rows. Each option's
 * position field serves as its view type, which chooses the holder class.
 */
package com.callenix.zuhaowan.ui.rent.descsearch;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.model.RentOption;

public class RightAdapter extends BaseSelectAdapter<RentOption> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // View type 0 is a category header, any other type an info row.
    public BaseHolder<RentOption> createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BigSortHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rentdescsearch_rightbigsort, parent, false), this);
        } else {
            return new SortInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rentdescsearch_rightinfo, parent, false), this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The field named position is the view type, not the list index. An option with 0 gets a
        // BigSortHolder, and one with 1 or any other value gets a SortInfoHolder.
        return items.get(position).position;
    }
}
