/*
 * Shows game servers in a grid, one item_rent_zone cell per GameZoneBean with its server name. The
 * selected cell is colored differently from the rest. The selection is a single index kept in
 * clickTemp and read during getView.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameZoneBean;

import java.util.List;

public class RentZoneGridAdapter extends BaseAdapter {

    private Context context;
    private List<GameZoneBean> gameBeen;
    /**
     * The value -1 matches no position, so no cell is highlighted until a selection is made.
     */
    private int clickTemp = -1;

    public RentZoneGridAdapter(Context context, List<GameZoneBean> gameBeen) {
        this.context = context;
        this.gameBeen = gameBeen;
    }

    /**
     * This only stores the index. The grid has to be refreshed, for example with
     * notifyDataSetChanged, before the colors change.
     */
    public void setSeclection(int position) {
        this.clickTemp = position;
    }

    @Override
    public int getCount() {
        return gameBeen.size();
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
        MyHomeGridHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_rent_zone, null);
            holder = new MyHomeGridHolder();
            holder.tv_rent_zone = (TextView) convertView.findViewById(R.id.tv_rent_zone);
            convertView.setTag(holder);
        } else {
            holder = (MyHomeGridHolder) convertView.getTag();
        }
        holder.tv_rent_zone.setText(gameBeen.get(position).getServername());
        // Both branches set a color, so a reused cell does not keep a highlight from its earlier
        // position.
        if (clickTemp == position) {
            holder.tv_rent_zone.setTextColor(context.getResources().getColor(R.color.colorbg));
        } else {
            holder.tv_rent_zone.setTextColor(context.getResources().getColor(R.color.light_black));
        }
        return convertView;
    }

    class MyHomeGridHolder {
        TextView tv_rent_zone;
    }
}
