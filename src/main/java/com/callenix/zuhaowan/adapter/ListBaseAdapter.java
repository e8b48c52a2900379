package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list as the caller gives it (a null list shows nothing); subclasses draw
 * the rows.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> list;

    protected ListBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
