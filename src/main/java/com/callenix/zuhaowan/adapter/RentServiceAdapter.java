/*
 * Shows GameServiceBean names in item_sort_type rows and marks one chosen row. The chosen row's
 * name turns orange-red and its sort_img icon appears, while every other row has dark grey text
 * and no icon. Callers pick the row with setSeclection and must then refresh the list, because
 * getView reads the position only when rows are bound.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameServiceBean;

import java.util.ArrayList;
import java.util.List;

public class RentServiceAdapter extends BaseAdapter{
    private Context context;
    private  List<GameServiceBean> list = new ArrayList<>();
    /**
     * -1 matches no row, so nothing is marked until setSeclection is called.
     */
    private int clickTemp=-1;
    public RentServiceAdapter(Context context, List<GameServiceBean> list){
        this.context=context;
        this.list=list;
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
            // Inflates from App._context, not the context given to the constructor.
            convertView = View.inflate(App._context, R.layout.item_sort_type, null);
            holder = new BlackNameHolder();
            holder.tv_list=(TextView)convertView.findViewById(R.id.tv_bxyx);
            holder.img=(ImageView)convertView.findViewById(R.id.sort_img);
            // Applied once at inflation, and a recycled row keeps the minimum width and
            // single-line setting.
            holder.tv_list.setMinEms(6);
            holder.tv_list.setSingleLine();
            convertView.setTag(holder);
        } else {
            holder = (BlackNameHolder) convertView.getTag();
        }
        holder.tv_list.setText(list.get(position).getName());
        // Both branches set the colour and the icon visibility, because a recycled view may still
        // show the state of the row it held before.
        if (clickTemp == position) {
            holder.tv_list.setTextColor(Color.rgb(255, 112, 67));
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.tv_list.setTextColor(Color.rgb(51, 51, 51));
            holder.img.setVisibility(View.GONE);
        }
        return convertView;
    }

    class BlackNameHolder {
        TextView tv_list;
        ImageView img;
    }
}
