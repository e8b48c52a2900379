/*
 * Lists a shop's red packets, each row giving amount, validity in days and spending limit, with a
 * claim button whose background and visibility follow the received flag. Taps on that button go to
 * the adapter's child-click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

public class ReceiveRedPackageAdapter extends BaseQuickAdapter<RentGoodsDetailbean.ShopHb, BaseViewHolder> {
    private Context mContext;

    public ReceiveRedPackageAdapter(Context context, int layoutResId, List<RentGoodsDetailbean.ShopHb> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, RentGoodsDetailbean.ShopHb item) {
        helper.setText(R.id.tv_money, item.money + "元")
                .setText(R.id.tv_outtime, "有效期：" + item.day + "天");
        // A limit of 50 gives "订单满50元使用", while zero or a negative limit falls to the no-threshold
        // text.
        if (item.limit > 0) {
            helper.setText(R.id.tv_limit, "订单满" + item.limit + "元使用");
        } else {
            helper.setText(R.id.tv_limit, "无门槛");
        }
        if (item.received) {
            helper.setBackgroundRes(R.id.ll_shop_red_all, R.mipmap.push_red_package_receive_item_bg);
            helper.setVisible(R.id.ll_getHb, false);
        } else {
            helper.setBackgroundRes(R.id.ll_shop_red_all, R.mipmap.push_red_package_item_bg_new);
            helper.setVisible(R.id.ll_getHb, true);
        }
        // Registering ll_getHb on every bind routes its taps to the item-child click callback.
        helper.addOnClickListener(R.id.ll_getHb);
    }

}
