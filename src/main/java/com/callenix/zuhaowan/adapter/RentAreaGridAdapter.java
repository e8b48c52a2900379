/*
 * Fills a grid with plain strings, one item_rent_area cell each. When more than eight strings are
 * set, the number of cells is itemCount, which is eight by default and changed through addItemNum.
 * Otherwise every string gets a cell.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

import java.util.List;

public class RentAreaGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> strs;
    /**
     * The number of cells used once the list holds more than eight entries. For example, with
     * twelve strings the default shows eight, and addItemNum(12) shows all twelve.
     */
    private int itemCount = 8;

    public RentAreaGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * strs stays null until this is called, and getCount reads its size, so it must be set before
     * the grid asks for a count.
     */
    public void setStrs(List<String> strs) {
        this.strs = strs;
    }

    @Override
    public int getCount() {
        return strs.size() > 8 ? itemCount : strs.size();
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
        MyRentGridHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_rent_area, null);
            holder = new MyRentGridHolder();
            holder.tv_home_grid = (TextView) convertView.findViewById(R.id.tv_rent_area);
            convertView.setTag(holder);
        } else {
            holder = (MyRentGridHolder) convertView.getTag();
        }
        holder.tv_home_grid.setText(strs.get(position));
        return convertView;
    }

    public void addItemNum(int number) {
        this.itemCount = number;
    }

    class MyRentGridHolder {
        TextView tv_home_grid;
    }
}
