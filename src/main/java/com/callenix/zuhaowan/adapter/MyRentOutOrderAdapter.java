/*
 * Builds one row per rented-out order. getView inflates item_rentout_order only when no view is
 * being reused, keeps its child views in a ViewHolder stored as the view's tag, then fills them
 * from the RentOutOrderBean at that position. The rent way picks the row's label. The game, zone
 * and server names are joined through a RentGoodsDetailbean so a colored span can mark the minimum
 * rent time. The list is held by reference, so callers change it in place and then call notifyView
 * to redraw.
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
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;

import java.util.List;

/*
* 我的出租-常规和预约订单(rent_way==1、rent_way==2)共用一个adapter
* */
public class MyRentOutOrderAdapter extends BaseAdapter {

    /**
     * Shared with the caller and read by getCount and getView on every layout pass, so it must not
     * be null.
     */
    private List<RentOutOrderBean> list;
    private Context context;

    public MyRentOutOrderAdapter(Context context, List<RentOutOrderBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Lets callers that edited the shared list ask the attached list view to rebind its visible
     * rows.
     */
    public void notifyView() {
        this.notifyDataSetChanged();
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
        // Ids are just positions, so they shift when items are removed or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is being reused, so the findViewById lookups run only
        // here; reused rows get their holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rentout_order, null);
            holder.tv_order_type = (TextView) convertView.findViewById(R.id.tv_order_type);
            holder.tv_order_id = (TextView) convertView.findViewById(R.id.tv_order_id);
            holder.tv_goods_id = (TextView) convertView.findViewById(R.id.tv_goods_id);
            holder.tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.iv_goods_img = (ImageView) convertView.findViewById(R.id.iv_goods_img);
            holder.tv_gamename_zone_server = (TextView) convertView.findViewById(R.id.tv_gamename_zone_server);
            holder.tv_rent_mintime = (TextView) convertView.findViewById(R.id.tv_rent_mintime);
            holder.tv_goods_pn = (TextView) convertView.findViewById(R.id.tv_goods_pn);
            holder.tv_goods_jsm = (TextView) convertView.findViewById(R.id.tv_goods_jsm);
            holder.tv_rent_user = (TextView) convertView.findViewById(R.id.tv_rent_user);
            holder.tv_goods_pmoney = (TextView) convertView.findViewById(R.id.tv_goods_pmoney);
            holder.tv_goods_bzmoney = (TextView) convertView.findViewById(R.id.tv_goods_bzmoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RentOutOrderBean orderbean = list.get(position);
        // The order carries its goods' fields itself (the goods id is hid); goods only joins the
        // game, zone and server names.
        RentGoodsDetailbean goods = new RentGoodsDetailbean();
        goods.gameName = orderbean.getGameName();
        goods.gameZoneName = orderbean.getGameZoneName();
        goods.gameServerName = orderbean.getGameServerName();
        // The rent way arrives as a string: "1" labels a regular order and "2" a reservation
        // order.
        if ("1".equals(orderbean.getRentWay())) {
            holder.tv_order_type.setText("订单：");
        } else if ("2".equals(orderbean.getRentWay())) {
            holder.tv_order_type.setText("预约订单：");
        }
        holder.tv_order_id.setText(orderbean.getId());
        holder.tv_goods_id.setText(orderbean.getHid());
        holder.tv_order_status.setText(orderbean.getDingdanZtMap());
        // rent_userid is a format string, and the renter's user id is substituted into it.
        holder.tv_rent_user.setText(context.getString(R.string.rent_userid, orderbean.getUserid()));
        ImageLoaderUtils.display(context, holder.iv_goods_img, orderbean.getImgurl());
        // The text is built in two steps so that strtemp1's length marks where the
        // minimum-rent-time part ends.
        String strtemp1 = goods.getGameName_Zone_Server() + "(" + context.getString(R.string.rent_time_min, orderbean.getSzq());
        String strtemp = strtemp1 + ")起租";
        SpannableStringBuilder style = new SpannableStringBuilder(strtemp);
        // The span starts one past the joined name, which skips the "(", and ends at strtemp1's
        // end, so only the min-time text is colored and ")起租" is not. For example, a 10-character
        // name puts "(" at index 10, so the span runs from index 11.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colortextbule)), goods.getGameName_Zone_Server().length() + 1, strtemp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_gamename_zone_server.setText(style);
        holder.tv_goods_pn.setText(orderbean.getPn());
        holder.tv_goods_jsm.setText(orderbean.getJsm());
        // Concatenating with an empty string turns each amount into text whatever its type, so
        // setText shows it as characters.
        holder.tv_goods_pmoney.setText("" + orderbean.getPmoney());
        holder.tv_goods_bzmoney.setText("" + orderbean.getBzmoney());
        return convertView;
    }

    class ViewHolder {
        TextView tv_order_type, tv_order_id, tv_order_status;
        TextView tv_goods_id;
        ImageView iv_goods_img;
        TextView tv_gamename_zone_server, tv_rent_mintime;
        TextView tv_goods_pn, tv_goods_jsm, tv_rent_user;
        TextView tv_goods_pmoney, tv_goods_bzmoney;
    }
}
