/*
 * Binds each OrderDetailBean to one row of a rented-order list: text fields, a two-decimal payment
 * amount, a platform icon, a round thumbnail, and several labels whose visibility follows flags on
 * the order. BaseQuickAdapter calls convert for every row it binds and reuses row views, so most
 * visibility and drawable decisions are set in both directions to clear what the previously bound
 * order left behind. Taps on the button and on the leaseorder_item_shfs view are forwarded through
 * the base adapter's item-child click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.List;

public class LeaseOrderAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    private String payHtml = "<font color=\"#333333\"><big>¥ %s</big></font>&nbsp;&nbsp;(不含押金%s)";
    private String payBzHtml = "<font color=\"#333333\"><big>¥ %s</big></font>&nbsp;&nbsp;(不含押金%s)";

    public LeaseOrderAdapter(int layoutResId, @Nullable List<OrderDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailBean item) {
        helper.setText(R.id.tv_rent_introduce, item.pn)
                .setText(R.id.rent_item_gamequ, item.gameZoneName)
                .setText(R.id.rent_item_gameservice, item.gameServerName)
                .setText(R.id.tv_rent_item_amount, item.pmoney + "/")
                .setText(R.id.tv_home_deal, "角色名：" + item.jsm)
                .setText(R.id.leaseorder_item_ordertime, item.stimer)
                .setText(R.id.leaseorder_item_ordernum, "订单号: " + item.id)
                .setText(R.id.leaseorder_item_haonum, "货架号: " + item.actId)
                .setText(R.id.leaseorder_item_ordertype, item.statusMap);
        // pm is parsed as a number and formatted with two decimals, so "12.5" shows as "12.50"; an
        // empty or null pm leaves the amount blank.
        if (item != null && !TextUtils.isEmpty(item.pm)) {
            helper.setText(R.id.leaseorder_item_orderpaymanery, String.format("%.2f", Double.valueOf(item.pm)));
        } else {
            helper.setText(R.id.leaseorder_item_orderpaymanery, "");
        }
        helper.setText(R.id.tv_num, "x" + item.rentHours);

        // The leaseorder_item_pjbtn button shows only when orderStatus equals
        // Constant.ORDER_STATUS_COMPLETE and pj is 0; any other combination hides it.
        if (item.orderStatus == Constant.ORDER_STATUS_COMPLETE && item.pj == 0) {
            helper.getView(R.id.leaseorder_item_pjbtn).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.leaseorder_item_pjbtn).setVisibility(View.GONE);
        }

        // Registering both child views routes their taps to the adapter's item-child click
        // listener along with this row's position.
        helper.addOnClickListener(R.id.leaseorder_item_pjbtn);
        helper.addOnClickListener(R.id.leaseorder_item_shfs);

        // yx selects the platform icon: "android" and "ios" each set their own background, while
        // null or any other value hides the icon.
        if (item != null && item.yx != null) {
            if (item.yx.equals("android")) {
                //Android
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_android_new_smaill);
            } else if (item.yx.equals("ios")) {
                //IOS
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_ios_new_smaill);
            } else {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        // Loads imgurl into the thumbnail with a radius argument of 2, passing the same loading
        // mipmap for both image resource arguments.
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list),
                item.imgurl, 2, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        int useZhima = item.useZhima;
        // useZhima 0 hides the tv_isfreeyj label and 1 shows it.
        if (useZhima == 0) {
            helper.getView(R.id.tv_isfreeyj).setVisibility(View.GONE);
        } else if (useZhima == 1) {
            helper.getView(R.id.tv_isfreeyj).setVisibility(View.VISIBLE);
        }

        // has_rent_give equal to 1 shows tv_rent_give_act; any other value hides it.
        if (item.has_rent_give == 1) {
            helper.setVisible(R.id.tv_rent_give_act, true);
        } else {
            helper.setVisible(R.id.tv_rent_give_act, false);
        }

        // When addFrom is "120" an icon is placed to the left of the title; otherwise the left
        // drawable is cleared so a reused row does not keep it.
        if (item.addFrom.equals("120")) {
            TextView titleView = helper.getView(R.id.tv_rent_introduce);
            Drawable drawable = App._context.getResources().getDrawable(R.drawable.order_list_item_free_play);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(drawable, null, null, null);
        } else {
            ((TextView) helper.getView(R.id.tv_rent_introduce)).setCompoundDrawables(null, null, null, null);
        }
    }
}
