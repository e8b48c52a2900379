/*
 * A classic list adapter showing each shelf option as a minutes label. getView reuses convertView
 * and keeps its looked-up TextView in a holder stored as the view's tag, so inflation and
 * findViewById run only when a row is first created.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TopShelfBeans;

import java.util.ArrayList;
import java.util.List;

public class ShelvesListAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, which getCount and getView then read directly.
     */
    private List<TopShelfBeans> list = new ArrayList<>();
    private Context context;

    public ShelvesListAdapter(Context context, List<TopShelfBeans> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopShelfBeans topShelfBeans = list.get(position);

        MyViewHolder vh = null;
        // A null convertView means no row is free for reuse, so one is inflated and its holder
        // attached as the tag; otherwise the tag already holds the holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shelves_choose, null);
            vh = new MyViewHolder();
            vh.tv_shelves = convertView.findViewById(R.id.tv_shelves);
            convertView.setTag(vh);
        } else {
            vh = (MyViewHolder) convertView.getTag();
        }
        // Every row is labelled with its minutes value and the minute suffix, e.g. 30 becomes
        // "30分钟".
        vh.tv_shelves.setText(topShelfBeans.minutes + "分钟");
        return convertView;
    }

    /**
     * Caches the row's text view so recycled rows skip the lookup.
     */
    class MyViewHolder {
        public TextView tv_shelves;
    }
}
