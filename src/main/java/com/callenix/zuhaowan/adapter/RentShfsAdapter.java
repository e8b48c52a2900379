/*
 * Lists FilterArrBean.ShfsBean names in item_sort_type rows. The position set through
 * setSeclection gets dark grey text and every other row gets lighter grey; the sort_img icon stays
 * hidden in both cases. getItem returns the bean at the position, so a click handler can read the
 * chosen entry back through the adapter.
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

import java.util.ArrayList;
import java.util.List;

public class RentShfsAdapter extends BaseAdapter{
    private Context context;
    private  List<FilterArrBean.ShfsBean> list = new ArrayList<>();
    /**
     * -1 matches no position, so all rows start in the lighter grey.
     */
    private int clickTemp=-1;
    public RentShfsAdapter(Context context, List<FilterArrBean.ShfsBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // As in getView, a position outside the list makes List.get throw
        // IndexOutOfBoundsException.
        return  list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public void setSeclection(int position) {
        clickTemp = position;
    }
    public int getSeclection() {
        return clickTemp;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlackNameHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sort_type, null);
            holder = new BlackNameHolder();
            holder.tv_list=(TextView)convertView.findViewById(R.id.tv_bxyx);
            holder.img=(ImageView)convertView.findViewById(R.id.sort_img);
            // Set once on inflation, and recycled rows keep these settings.
            holder.tv_list.setMinEms(6);
            holder.tv_list.setSingleLine();
            convertView.setTag(holder);
        } else {
            holder = (BlackNameHolder) convertView.getTag();
        }
        holder.tv_list.setText(list.get(position).getName());
        // The else branch restores the grey text, so a recycled view that held the chosen row does
        // not keep its darker colour.
        if (clickTemp == position) {
            holder.tv_list.setTextColor(Color.rgb(51, 51, 51));
            holder.img.setVisibility(View.GONE);
        } else {
            holder.tv_list.setTextColor(Color.rgb(136, 136, 136));
            holder.img.setVisibility(View.GONE);
        }
        return convertView;
    }

    class BlackNameHolder {
        TextView tv_list;
        ImageView img;
    }
}
