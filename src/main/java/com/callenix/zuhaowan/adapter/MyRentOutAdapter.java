/*
 * Binds each order on the user's rented-out accounts into one list row. It shows the description,
 * role, order and shelf numbers, order status, renter, hourly price and deposit. It also shows or
 * hides the game name, zone, server, platform icon and giveaway tag. There is no shared state and
 * no click registration, so every bind depends only on the item passed in.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentOutOrderBean;

import java.util.List;

//我的出租订单列表适配器
public class MyRentOutAdapter extends BaseQuickAdapter<RentOutOrderBean, BaseViewHolder> {

    public MyRentOutAdapter(int layoutResId, @Nullable List<RentOutOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RentOutOrderBean item) {
        // A null entry is skipped, which leaves the recycled row showing whatever it last bound.
        if(item==null) return;
        // The order line joins two ids in one text: an id of 123 and an actId of 45 read "订单号：123
        // 货架：45".
        helper.setText(R.id.tv_rent_introduce, item.getPn()).
                setText(R.id.tv_home_deal, "角色名："+item.getJsm()).
                setText(R.id.rentoutorder_item_ordernum, "订单号："+item.getId()+" 货架："+item.getActId())
                .setText(R.id.rentoutorder_item_ordertype, item.getDingdanZtMap())
                .setText(R.id.rentoutorder_item_rentuser, "租号方："+item.getUserid())
                .setText(R.id.rentoutorder_item_paymanery, item.getPmoney() + "元/小时")
                .setText(R.id.rentoutorder_item_paysave, "押金" + item.getBzmoney()+"元");
        if (!TextUtils.isEmpty(item.getGameName())) {
            helper.setVisible(R.id.rent_item_gamename, true);
            // Names are trimmed only for display; the emptiness test runs on the untrimmed value,
            // so a name of only spaces still shows an empty visible label.
            helper.setText(R.id.rent_item_gamename, item.getGameName().trim());
        }else {
            helper.setGone(R.id.rent_item_gamename, false);
        }
        if (!TextUtils.isEmpty(item.getGameZoneName())) {
            helper.setVisible(R.id.rent_item_gamequ, true);
            helper.setText(R.id.rent_item_gamequ, item.getGameZoneName().trim());
        }else {
            helper.setGone(R.id.rent_item_gamequ, false);
        }
        if (!TextUtils.isEmpty(item.getGameServerName())) {
            helper.setVisible(R.id.rent_item_gameservice, true);
            helper.setText(R.id.rent_item_gameservice, item.getGameServerName().trim());
        }else {
            helper.setGone(R.id.rent_item_gameservice, false);
        }
        // When yx is null or empty, the platform icon is hidden. The match is
        // case-sensitive.
        if (!TextUtils.isEmpty(item.getYx())) {
            if (!TextUtils.isEmpty(item.getYx()) &&item.getYx().equals("android")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype),R.mipmap.game_android);
            }else if (item.getYx().equals("ios")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype),R.mipmap.game_ios);
            } else {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        // Unlike the account list, setVisible(false) makes the giveaway tag INVISIBLE, so it keeps
        // its space in the row.
        if (item.has_rent_give == 1) {
            helper.setVisible(R.id.tv_rent_give_act, true);
        } else {
            helper.setVisible(R.id.tv_rent_give_act, false);
        }
        // The loading image serves both while the cover downloads and when it fails.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl(), R.mipmap.ic_image_loading,R.mipmap.ic_image_loading);
    }
}
