/*
 * Feeds a list of zones to an AdapterView, one single-line text row per zone, with the row at the
 * stored selection drawn in darker text. getView reuses recycled rows through a holder kept in the
 * view's tag. setSeclection only stores the index that getView reads on its next pass. As in the
 * other methods here, PatchProxy is consulted first, and its dispatched result is returned when it
 * applies.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RentZoneAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Index of the selected row; -1 matches no position, so no row is highlighted.
     */
    private int clickTemp = -1;
    private List<FilterArrBean.ZoneBean> list = new ArrayList<FilterArrBean.ZoneBean>();

    public RentZoneAdapter(Context context, List<FilterArrBean.ZoneBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1129, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1129, new Class[0], Integer.TYPE)).intValue() : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ZoneBean at position; an index outside the list throws from list.get.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1130, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1130, new Class[]{Integer.TYPE}, Object.class) : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1131, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1131, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        BlackNameHolder holder = null;
        // A fresh row is inflated and its children cached in a holder only when there is no
        // recycled view; reused rows get their holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_sort_type, null);
            holder = new BlackNameHolder();
            holder.tv_list = (TextView) convertView.findViewById(R.id.tv_bxyx);
            holder.img = (ImageView) convertView.findViewById(R.id.sort_img);
            holder.tv_list.setMinEms(6);
            holder.tv_list.setSingleLine();
            convertView.setTag(holder);
        } else {
            holder = (BlackNameHolder) convertView.getTag();
        }
        holder.tv_list.setText(list.get(position).getName());
        // Both branches set the text color, because a recycled row may still carry the previous
        // row's color; the image is hidden either way.
        if (clickTemp == position){
            holder.tv_list.setTextColor(Color.rgb(51,51,51));
            holder.img.setVisibility(View.GONE);
        } else {
            holder.tv_list.setTextColor(Color.rgb(136,136,136));
            holder.img.setVisibility(View.GONE);
        }
        return convertView;
    }

    class BlackNameHolder {
        TextView tv_list;
        ImageView img;

    }

    /**
     * Stores the index only; rows repaint with it when getView runs again, such as after
     * notifyDataSetChanged.
     */
    public void setSeclection(int clickTemp){
        this.clickTemp = clickTemp;
    }

    public int getSeclection() {
        return clickTemp;
    }
}
