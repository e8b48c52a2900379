package com.callenix.zuhaowan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Shows the rows of a RecyclerView adapter (a BaseQuickAdapter) in a ListView or GridView, for the
 * older screens whose lists are AdapterViews while their row adapters are now RecyclerView
 * adapters. Each row view keeps its ViewHolder in its tag and is reused only for a row of the same
 * view type; a change the wrapped adapter announces (notifyDataSetChanged, notifyItem...) redraws
 * the list.
 */
public class QuickListAdapter extends BaseAdapter {
    private final RecyclerView.Adapter adapter;

    public QuickListAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return adapter.getItemCount();
    }

    @Override
    public Object getItem(int position) {
        if (adapter instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter) adapter).getItem(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = adapter.getItemViewType(position);
        RecyclerView.ViewHolder holder = null;
        if (convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder) {
            holder = (RecyclerView.ViewHolder) convertView.getTag();
            if (holder.getItemViewType() != viewType) {
                holder = null;
            }
        }
        if (holder == null) {
            // createViewHolder (not onCreateViewHolder) records the view type on the holder.
            holder = adapter.createViewHolder(parent, viewType);
            holder.itemView.setTag(holder);
        }
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
