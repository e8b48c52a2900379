/*
 * Lists complaints about rented orders together with their handling state. Each row inflates
 * item_myrent_complain when no view is being reused, shows its ll_dispose section, and caches the
 * child views in a DeailsViewHolder kept as the view's tag. Binding fills in the goods image, the
 * order id, a game/zone/server line with a colored minimum-rent-time span, and the complaint
 * details. It then switches the handling sections on or off from ts_deal_type and plat_involve.
 * Because views are reused, each branch sets visibility explicitly instead of relying on the
 * inflated defaults.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.DisposeComplainBean;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;

import java.util.List;

public class MydisposeComplainAdapter extends BaseAdapter {

    private Context context;
    private List<DisposeComplainBean> list;

    public MydisposeComplainAdapter(Context context, List<DisposeComplainBean> list) {
        this.context = context;
        this.list = list;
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

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        DisposeComplainBean bean = list.get(i);
        DeailsViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_myrent_complain, null);
            holder = new DeailsViewHolder();
            // Set visible once, at inflation; nothing later hides it, so reused rows keep it
            // shown.
            convertView.findViewById(R.id.ll_dispose).setVisibility(View.VISIBLE);
            holder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
            holder.tv_orderId = (TextView) convertView.findViewById(R.id.tv_orderId);
            holder.tv_gamename_zone_server = (TextView) convertView.findViewById(R.id.tv_gamename_zone_server);
            holder.tv_rent_mintime = (TextView) convertView.findViewById(R.id.tv_rent_mintime);
            holder.tv_game_pn = (TextView) convertView.findViewById(R.id.tv_game_pn);
            holder.tv_game_rolename = (TextView) convertView.findViewById(R.id.tv_game_rolename);
            holder.tv_complain_time = (TextView) convertView.findViewById(R.id.tv_complain_time);
            holder.ll_seller_deal = (LinearLayout) convertView.findViewById(R.id.ll_seller_deal);
            holder.tv_seller_deal = (TextView) convertView.findViewById(R.id.tv_seller_deal);
            holder.ll_platform_deal = (LinearLayout) convertView.findViewById(R.id.ll_platform_deal);
            holder.tv_platform_deal = (TextView) convertView.findViewById(R.id.tv_platform_deal);
            holder.ll_buyer_deal_status = (LinearLayout) convertView.findViewById(R.id.ll_buyer_deal_status);
            holder.tv_buyer_deal_status = (TextView) convertView.findViewById(R.id.tv_buyer_deal_status);
            holder.ll_plat_involve_remark = (LinearLayout) convertView.findViewById(R.id.ll_plat_involve_remark);
            holder.tv_plat_involve_remark = (TextView) convertView.findViewById(R.id.tv_plat_involve_remark);
            convertView.setTag(holder);
        } else {
            holder = (DeailsViewHolder) convertView.getTag();
        }

        ImageLoaderUtils.display(context, holder.iv_goods, bean.getImgurl());
        // Concatenating with an empty string turns the order id into text whatever its type.
        holder.tv_orderId.setText("" + bean.getDid());
        // game_zone_server is a format string that takes the game, zone and server names in that
        // order.
        String strtemp1 = context.getString(R.string.game_zone_server, bean.getGame_name(), bean.getGame_zone_name(), bean.getGame_server_name());
        String strtemp2 = strtemp1 + "(" + context.getString(R.string.rent_time_min, bean.getSzq());
        String strtemp = strtemp2 + ")起租";
        SpannableStringBuilder style = new SpannableStringBuilder(strtemp);
        // The span runs from just after the "(" that follows strtemp1 to the end of strtemp2, so
        // only the min-time text is colored. With a 12-character strtemp1 it starts at index 13.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colortextbule)), strtemp1.length() + 1, strtemp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_gamename_zone_server.setText(style);
        holder.tv_game_pn.setText(bean.getPn());
        holder.tv_game_rolename.setText(bean.getJsm());
        holder.tv_complain_time.setText(bean.getT());
        //投诉平台处理
        if (bean.getTs_deal_type() == 1) {
            holder.ll_seller_deal.setVisibility(View.GONE);
            holder.ll_buyer_deal_status.setVisibility(View.GONE);
            holder.ll_plat_involve_remark.setVisibility(View.GONE);
            holder.ll_platform_deal.setVisibility(View.VISIBLE);
            holder.tv_platform_deal.setText(bean.getZt());
        } else if (bean.getTs_deal_type() == 2) {
            holder.ll_seller_deal.setVisibility(View.VISIBLE);
            holder.tv_seller_deal.setText(bean.getSeller_deal_status());
            holder.ll_buyer_deal_status.setVisibility(View.VISIBLE);
            holder.ll_platform_deal.setVisibility(View.GONE);
        }
        // The buyer status text is filled in for every row, even when its row is hidden, so it is
        // ready if a reused view later shows that row.
        holder.tv_buyer_deal_status.setText(bean.getBuyer_deal_status());
        // This check runs after the ts_deal_type branch, so for type 1 a plat_involve of 1 shows
        // again the remark row that the branch hid.
        if (bean.getPlat_involve() == 0) {
            holder.ll_plat_involve_remark.setVisibility(View.GONE);
        } else if (bean.getPlat_involve() == 1) {
            holder.ll_plat_involve_remark.setVisibility(View.VISIBLE);
            holder.tv_plat_involve_remark.setText(bean.getPlat_involve_remark());
        }

        return convertView;
    }

    /**
     * Holds the child views found at inflation so that reused rows skip findViewById.
     */
    class DeailsViewHolder {
        TextView tv_complain_time;
        ImageView iv_goods;
        TextView tv_orderId;
        TextView tv_gamename_zone_server, tv_rent_mintime;
        TextView tv_game_pn, tv_game_rolename;
        TextView tv_seller_deal;
        TextView tv_platform_deal;
        TextView tv_buyer_deal_status;
        TextView tv_plat_involve_remark;
        LinearLayout ll_seller_deal, ll_platform_deal, ll_buyer_deal_status,
                ll_plat_involve_remark;
    }
}
