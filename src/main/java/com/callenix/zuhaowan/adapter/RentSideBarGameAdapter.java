/*
 * Lists RentTypeGameBean games in item_side_game rows, each with a logo loaded by Glide, a title
 * and an optional letter header. A header shows only on the row whose position the caller's map
 * stores for that entry's getInd letter, which splits the list into lettered groups. setSeclection
 * stores a chosen position that getView paints in orange-red once the rows are rebound.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentTypeGameBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentSideBarGameAdapter extends BaseAdapter {
    private Map<String,Integer> map=new HashMap<>();
    private List<RentTypeGameBean> list ;
    private Context context;
    private int clickTemp = -1;
    public RentSideBarGameAdapter(Context context, List<RentTypeGameBean> list,Map<String,Integer> map) {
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
        // A new row has its three child views looked up once and cached in the tag, and a recycled
        // row reuses that holder.
        if (view  == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_side_game, null);
            holder.txtFirstLetter = (TextView) view.findViewById(R.id.t1);
            holder.txtName = (TextView) view.findViewById(R.id.t2);
            holder.iv_head = (ImageView) view.findViewById(R.id.iv_head);
            view.setTag(holder);
        } else {
            holder = (RentSideBarGameAdapter.ViewHolder) view.getTag();
        }
        // Glide's into replaces any earlier request on this ImageView, so a recycled row does not
        // keep loading the previous game's logo. ic_default_game shows while the logo loads and if
        // it fails.
        Glide.with(context).load(list.get(i).getApp_logo()).placeholder(R.mipmap.ic_default_game).error(R.mipmap.ic_default_game).into(holder.iv_head);
        holder.txtName.setText(list.get(i).getTitle());
        String index=list.get(i).getInd();
        if(map.get(index)!=null){
            // map.get returns an Integer and equals(i) boxes i, so positions are compared by
            // value. For example, with {A=0, B=3}, row 3 with index B shows B while row 4 hides
            // it.
            if(map.get(index).equals(i)){
                holder.txtFirstLetter.setText(index);
                holder.txtFirstLetter.setVisibility(View.VISIBLE);
            }else{
                holder.txtFirstLetter.setVisibility(View.GONE);
            }
        }else{
            holder.txtFirstLetter.setVisibility(View.GONE);
        }
        // The highlight is reset in the else branch because a recycled view may come from the
        // selected row.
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
        ImageView iv_head;
    }
}
