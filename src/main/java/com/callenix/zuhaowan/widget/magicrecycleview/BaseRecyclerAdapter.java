package com.callenix.zuhaowan.widget.magicrecycleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of BaseItem for a MagicRecyclerView, which may add a header row above
 * the items and a footer row (the "loading" row) below them. Subclasses create and bind the
 * item rows; positions given to them and to the click listeners are item positions, not counting
 * the header.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told the item position, its item and the row view when a row is tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position, BaseItem data, View view);
    }

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final List<BaseItem> mBaseDatas = new ArrayList<>();
    private final List<OnItemClickListener> mOnItemClickListeners = new ArrayList<>();
    private View mHeaderView;
    private View mFooterView;

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, BaseItem item);

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    /** Replaces the items and redraws the list. */
    public void setBaseDatas(List<BaseItem> baseDatas) {
        if (baseDatas != mBaseDatas) {
            mBaseDatas.clear();
            if (baseDatas != null) {
                mBaseDatas.addAll(baseDatas);
            }
        }
        notifyDataSetChanged();
    }

    public List<BaseItem> getBaseDatas() {
        return mBaseDatas;
    }

    void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    void setFooterView(View footerView) {
        mFooterView = footerView;
    }

    void addOnItemClickListener(OnItemClickListener listener) {
        if (listener != null && !mOnItemClickListeners.contains(listener)) {
            mOnItemClickListeners.add(listener);
        }
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mBaseDatas.size() + getHeaderCount() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new FixedViewHolder(detach(mHeaderView));
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedViewHolder(detach(mFooterView));
        }
        return onCreate(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            return;
        }
        final int itemPosition = position - getHeaderCount();
        final BaseItem item = mBaseDatas.get(itemPosition);
        onBind(holder, itemPosition, item);
        if (!mOnItemClickListeners.isEmpty()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (OnItemClickListener listener : mOnItemClickListeners) {
                        listener.onItemClick(itemPosition, item, v);
                    }
                }
            });
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
