/*
 * Lists rent-out goods, one row per RentGoodsDetailbean, showing its id, image, title, role name,
 * and pmoney and bzmoney amounts. It also shows a game/zone/server line whose minimum rent time is
 * drawn in a highlight colour. getView inflates a row only when none is recycled, caches the
 * children in a ViewHolder tag, and rebinds every field. Callers change the list and call
 * notifyView to redraw.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;

import java.util.List;

public class MyRentOutAccountAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes the caller makes show after notifyView.
     */
    private List<RentGoodsDetailbean> list;
    private Context context;

    public MyRentOutAccountAdapter(Context context, List<RentGoodsDetailbean> list) {
        this.list = list;
        this.context = context;
    }

    //刷新方法
    public void notifyView() {
        // Forwards to notifyDataSetChanged so the ListView asks getCount and getView again.
        this.notifyDataSetChanged();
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
        ViewHolder viewHolder = null;
        // Inflate and look up children only for a fresh row; the holder in the tag saves recycled
        // rows the findViewById calls.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rentout_account, null);

            viewHolder.tv_goods_id = (TextView) convertView.findViewById(R.id.tv_goods_id);
            viewHolder.iv_goods_img = (ImageView) convertView.findViewById(R.id.iv_goods_img);
            viewHolder.tv_gamename_zone_server = (TextView) convertView.findViewById(R.id.tv_gamename_zone_server);
            viewHolder.tv_rent_mintime = (TextView) convertView.findViewById(R.id.tv_rent_mintime);
            viewHolder.tv_goods_pn = (TextView) convertView.findViewById(R.id.tv_goods_pn);
            viewHolder.tv_game_rolename = (TextView) convertView.findViewById(R.id.tv_game_rolename);
            viewHolder.tv_goods_pmoney = (TextView) convertView.findViewById(R.id.tv_goods_pmoney);
            viewHolder.tv_goods_bzmoney = (TextView) convertView.findViewById(R.id.tv_goods_bzmoney);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RentGoodsDetailbean rentGoodsDetailbean = list.get(i);

        viewHolder.tv_goods_id.setText(rentGoodsDetailbean.getId());
        ImageLoaderUtils.display(context, viewHolder.iv_goods_img, rentGoodsDetailbean.getImgurl());
        //TODO 字体对指定文字颜色设置
        String strtemp1 = rentGoodsDetailbean.getGameName_Zone_Server() + "(" + context.getString(R.string.rent_time_min, Integer.valueOf(rentGoodsDetailbean.getSzq()));
        // The coloured span runs from one past the name, skipping "(", to the end of strtemp1, so
        // only the min-time text is tinted. Name "XY" with formatted text "T" gives "XY(T)起租" with
        // only index 3 coloured; getSzq goes through Integer.valueOf so the format argument is an
        // Integer.
        String strtemp = strtemp1 + ")起租";
        SpannableStringBuilder style = new SpannableStringBuilder(strtemp);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colortextbule)),
                rentGoodsDetailbean.getGameName_Zone_Server().length() + 1, strtemp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tv_gamename_zone_server.setText(style);

        viewHolder.tv_goods_pn.setText(rentGoodsDetailbean.getPn());
        viewHolder.tv_game_rolename.setText(rentGoodsDetailbean.jsm);
        // Prefixing "" makes the argument a String, so setText shows the amount as text instead of
        // choosing the int resource-id overload.
        viewHolder.tv_goods_pmoney.setText("" + rentGoodsDetailbean.getPmoney());
        viewHolder.tv_goods_bzmoney.setText("" + rentGoodsDetailbean.getBzmoney());

        return convertView;
    }

    /**
     * Child views for one inflated row, found once and reused on every rebind.
     */
    class ViewHolder {

        TextView tv_goods_id;
        ImageView iv_goods_img;
        TextView tv_gamename_zone_server;
        TextView tv_rent_mintime;
        TextView tv_goods_pn;
        TextView tv_game_rolename;
        TextView tv_goods_pmoney;
        TextView tv_goods_bzmoney;
    }
}
