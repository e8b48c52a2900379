/*
 * Shows one row per order complaint, reading the complaint's nested order bean and its goods bean.
 * Each row shows the order id, status, goods image, title and role name. It also shows a
 * game/zone/server line whose minimum rent time is drawn in a highlight colour. getView inflates a
 * row only when nothing is recycled, keeps the child views in a DeailsViewHolder tag, and rebinds
 * the shown fields on each call.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.bean.OrderComplainBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;

import java.util.List;

public class MyRentComplainAdapter extends BaseAdapter {

    /**
     * Held by reference from the caller; getCount and getView read it directly.
     */
    private List<OrderComplainBean> list;
    private Context context;

    public MyRentComplainAdapter(Context context, List<OrderComplainBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        DeailsViewHolder viewHolder;
        // A null convertView means a fresh row: inflate it, look its children up once and store
        // them in the tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_myrent_complain, null);
            viewHolder = new DeailsViewHolder();

            viewHolder.tv_orderId = (TextView) convertView.findViewById(R.id.tv_orderId);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
            viewHolder.tv_gamename_zone_server = (TextView) convertView.findViewById(R.id.tv_gamename_zone_server);
            viewHolder.tv_rent_mintime = (TextView) convertView.findViewById(R.id.tv_rent_mintime);
            viewHolder.tv_game_pn = (TextView) convertView.findViewById(R.id.tv_game_pn);
            viewHolder.tv_game_rolename = (TextView) convertView.findViewById(R.id.tv_game_rolename);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeailsViewHolder) convertView.getTag();
        }
        OrderComplainBean complainBean = list.get(i);
        // Each complaint needs a non-null orderbean, and that order a non-null rentgoods, or these
        // lines throw a NullPointerException.
        LeaseOrderBean orderBean = complainBean.orderbean;
        RentGoodsDetailbean rentGoodsDetailbean = complainBean.orderbean.rentgoods;

        viewHolder.tv_orderId.setText(orderBean.getId());
        viewHolder.tv_status.setText(complainBean.getZt());
        ImageLoaderUtils.display(context, viewHolder.iv_goods, rentGoodsDetailbean.getImgurl());
        //TODO 字体对指定文字颜色设置
        String strtemp1 = rentGoodsDetailbean.getGameName_Zone_Server() + "(" + context.getString(R.string.rent_time_min, Integer.valueOf(rentGoodsDetailbean.getSzq()));
        // strtemp1 is the name, "(" and the formatted minimum rent time, with getSzq passed
        // through Integer.valueOf so the format argument is an Integer. The span starts one past
        // the name, skipping "(", and ends at strtemp1's length, before ")起租". For example, name
        // "AB" and formatted text "T" give "AB(T)起租", and only index 3, the "T", is coloured.
        String strtemp = strtemp1 + ")起租";
        SpannableStringBuilder style = new SpannableStringBuilder(strtemp);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colortextbule)),
                rentGoodsDetailbean.getGameName_Zone_Server().length() + 1, strtemp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tv_gamename_zone_server.setText(style);
        viewHolder.tv_game_pn.setText(rentGoodsDetailbean.getPn());
        viewHolder.tv_game_rolename.setText(rentGoodsDetailbean.jsm);
        return convertView;
    }

    /**
     * Caches one row's child views, found once at inflation.
     */
    class DeailsViewHolder {

        TextView tv_orderId;
        TextView tv_status;
        ImageView iv_goods;
        TextView tv_gamename_zone_server;
        TextView tv_rent_mintime;
        TextView tv_game_pn;
        TextView tv_game_rolename;
    }
}
