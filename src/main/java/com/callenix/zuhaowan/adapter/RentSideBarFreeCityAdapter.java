/*
 * Lists FreeGameBean.AllEntity titles in side-bar rows with letter headers. The caller passes a
 * map from index letter to a row position. A row shows its entry's letter as a header only when
 * the map stores that row's own position for the letter, so each letter gets at most one header. A
 * position set through setSeclection turns that row's title orange-red once rows are rebound.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FreeGameBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentSideBarFreeCityAdapter extends BaseAdapter {
    /**
     * This field is replaced by the caller's map in the constructor. Lookups use each entry's
     * getInd value as the key.
     */
    private Map<String,Integer> map=new HashMap<>();
    private List<FreeGameBean.AllEntity> list ;
    private Context context;
    private int clickTemp = -1;
    public RentSideBarFreeCityAdapter(Context context, List<FreeGameBean.AllEntity> list,Map<String,Integer> map) {
        this.context=context;
        this.list=list;
        this.map=map;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view  == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_side, null);
            holder.txtFirstLetter = (TextView) view.findViewById(R.id.t1);
            holder.txtName = (TextView) view.findViewById(R.id.t2);
            view.setTag(holder);
        } else {
            holder = (RentSideBarFreeCityAdapter.ViewHolder) view.getTag();
        }
        holder.txtName.setText(list.get(i).getTitle());
        // For example, with the map {A=0, B=3}, row 3 with index B shows the header B and row 4
        // with index B hides it. A row whose letter is missing from the map also hides it.
        String index=list.get(i).getInd();
        if(map.get(index)!=null){
            if(map.get(index).equals(i)){
                holder.txtFirstLetter.setText(index);
                holder.txtFirstLetter.setVisibility(View.VISIBLE);
            }else{
                holder.txtFirstLetter.setVisibility(View.GONE);
            }
        }else{
            holder.txtFirstLetter.setVisibility(View.GONE);
        }
        // The colour is set in both branches because the view may be recycled from the selected
        // row.
        if (clickTemp == i) {
            holder.txtName.setTextColor(Color.rgb(255, 112, 67));
        } else {
            holder.txtName.setTextColor(Color.rgb(51, 51, 51));
        }
        return view;
    }
    public class ViewHolder {
        TextView txtFirstLetter;
        TextView txtName;
    }
}
