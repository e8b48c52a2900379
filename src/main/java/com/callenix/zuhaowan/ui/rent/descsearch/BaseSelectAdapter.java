/*
 * Generic RecyclerView adapter that binds items from its list into BaseHolder rows and relays row
 * clicks and long clicks from holders to optional listeners. Subclasses create the holders.
 * setItems must be called before any bind, because binding reads the list directly.
 */
package com.callenix.zuhaowan.ui.rent.descsearch;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseSelectAdapter<T> extends RecyclerView.Adapter {
    protected List<T> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder the subclass creates is a BaseHolder.
        bindItem((BaseHolder<T>) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((BaseHolder<T>) holder, position, payloads);
    }

    private OnItemClickListener<T> clickListener;

    public void setItemClickListener(OnItemClickListener<T> listener) {
        clickListener = listener;
    }

    private OnItemLongClickListener<T> longClickListener;

    public void setItemLongClickListener(OnItemLongClickListener<T> listener) {
        longClickListener = listener;
    }

    void dispatchItemClick(T item, int position) {
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
    }

    void dispatchItemLongClick(T item, int position) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(item, position);
        }
    }

    /**
     * Stores the reference the caller passed, not a copy.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Both bind paths index the list by adapter position, so the list must still hold that
     * position.
     */
    public void bindItem(BaseHolder<T> holder, int position) {
        holder.bind(items.get(position), position);
    }

    public void bindItemWithPayloads(BaseHolder<T> holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, so it takes the plain bind path.
        if (payloads.isEmpty()) {
            holder.bind(items.get(position), position);
        } else {
            holder.bindWithPayloads(items.get(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setItems is called, counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T item, int position);
    }
}
