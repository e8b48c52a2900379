package com.callenix.zuhaowan.ui.rent.equipmentadapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.callenix.zuhaowan.ui.rent.descsearch.BaseHolder;

/**
 * Holder of a SimpleRecyclerAdapter row: a tap goes to the adapter's item click, and each bind
 * shows the row's item through refreshView.
 */
public abstract class SimpleViewHolder<T> extends BaseHolder<T> {

    public SimpleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<T> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void onBind(T data) {
        refreshView(data);
    }

    public abstract void refreshView(T data);
}
