/*
 * Base RecyclerView holder that stores the item and position from each bind in its own click
 * handlers, so a tap on the row reports the item it currently shows to the owning adapter.
 * Subclasses draw the row by overriding onBind or onBindWithPayloads. The final bind methods
 * update the handlers before calling those hooks. Handlers exist only when an adapter is supplied.
 */
package com.callenix.zuhaowan.ui.rent.descsearch;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class BaseHolder<T> extends RecyclerView.ViewHolder {

    private View rootView;
    public BaseSelectAdapter<T> adapter;

    public BaseHolder(View root) {
        this(root, null);
    }

    /**
     * With a null adapter, no listeners are installed and the adapter field stays null, so no
     * click or long click from this row reaches any adapter.
     */
    public BaseHolder(View root, @Nullable BaseSelectAdapter<T> adapter) {
        super(root);
        rootView = root;
        if (adapter != null) {
            clickHandler = new ItemClickHandler();
            root.setOnClickListener(clickHandler);
            longClickHandler = new ItemLongClickHandler();
            root.setOnLongClickListener(longClickHandler);
            this.adapter = adapter;
        }
    }

    /**
     * The handlers are refreshed before onBind because a recycled holder keeps its handlers.
     * Without this, a tap would report the item and position from the previous bind.
     */
    public final void bind(T item, int position) {
        if (clickHandler != null) {
            clickHandler.item = item;
            clickHandler.position = position;
        }
        if (longClickHandler != null) {
            longClickHandler.item = item;
            longClickHandler.position = position;
        }
        onBind(item);
    }

    /**
     * This does the same handler update as bind, then calls the payload hook instead of onBind.
     */
    public final void bindWithPayloads(T item, int position, List<Object> payloads) {
        if (clickHandler != null) {
            clickHandler.item = item;
            clickHandler.position = position;
        }
        if (longClickHandler != null) {
            longClickHandler.item = item;
            longClickHandler.position = position;
        }
        onBindWithPayloads(item, payloads);
    }

    protected Context getContext() {
        return rootView.getContext();
    }

    protected void onBind(T data) {
    }

    protected void onBindWithPayloads(T data, List<Object> payloads) {
    }

    /**
     * Both handlers are null when the holder is built without an adapter, which is why bind checks
     * them.
     */
    private ItemClickHandler clickHandler;
    private ItemLongClickHandler longClickHandler;

    private class ItemClickHandler implements View.OnClickListener {
        T item;
        int position;

        @Override
        public void onClick(View v) {
            adapter.dispatchItemClick(item, position);
        }
    }

    private class ItemLongClickHandler implements View.OnLongClickListener {
        T item;
        int position;

        @Override
        public boolean onLongClick(View v) {
            adapter.dispatchItemLongClick(item, position);
            // Returning true consumes the long press, so an ordinary click does not follow it.
            return true;
        }
    }

}
