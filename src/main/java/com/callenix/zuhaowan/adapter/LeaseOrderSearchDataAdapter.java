/*
 * Binds each OrderDetailBean to a row of a searched order list, filling the same text fields as
 * the main order list but showing pm as stored rather than reformatted. It also picks a platform
 * icon from yx, loads a round thumbnail, and hides the leaseorder_item_jsmrel row on every bind.
 */
package com.callenix.zuhaowan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.List;

public class LeaseOrderSearchDataAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    private String payHtml = "<font color=\"#333333\"><big>¥ %s</big></font>&nbsp;&nbsp;(不含押金%s)";
    private String payBzHtml = "<font color=\"#333333\"><big>¥ %s</big></font>&nbsp;&nbsp;(不含押金%s)";

    public LeaseOrderSearchDataAdapter(int layoutResId, @Nullable List<OrderDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailBean item) {
        helper.setText(R.id.tv_rent_introduce, item.pn)
                .setText(R.id.rent_item_gamequ, item.gameZoneName)
                .setText(R.id.rent_item_gameservice, item.gameServerName)
                .setText(R.id.tv_rent_item_amount, item.pmoney + "/")
                .setText(R.id.leaseorder_item_ordertime, item.stimer)
                .setText(R.id.leaseorder_item_orderpaymanery, item.pm + "")
                .setText(R.id.leaseorder_item_ordernum, "订单号: " + item.id)
                .setText(R.id.leaseorder_item_haonum, "货架号: " + item.actId)
                .setText(R.id.leaseorder_item_ordertype, item.statusMap)
                .setText(R.id.tv_home_deal, "角色名：" + item.jsm);

        // "android" and "ios" in yx each set their own icon background, while null or any other
        // value hides the icon so a reused row loses its previous one.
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
        // Loads imgurl with a radius argument of 2, passing the same loading mipmap for both image
        // resource arguments.
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list),
                item.imgurl, 2, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        helper.getView(R.id.leaseorder_item_jsmrel).setVisibility(View.GONE);
    }
}
