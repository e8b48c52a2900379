/*
 * Binds one rental-account listing to a list row, taking each value from a RentGoodsDetailbean.
 * The listing's description, zone, server, price and minimum rental hours are set first. Each
 * numeric flag then shows or hides its own badge or status strip, with 1 (or a value above 0)
 * counting as on. Last, the cover image is loaded with rounded corners.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

/**
 * 出租账号商品列表
 */

public class CircleAccountAdapter extends BaseQuickAdapter<RentGoodsDetailbean, BaseViewHolder> {

    /**
     * The list may be null. BaseQuickAdapter holds the data and calls convert once for each
     * visible row.
     */
    public CircleAccountAdapter(int layoutId, @Nullable List<RentGoodsDetailbean> datas) {
        super(layoutId, datas);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, RentGoodsDetailbean item) {
        // The setText calls chain because each one returns the same holder. szq becomes text such
        // as 2 → "2小时起租".
        viewHolder.setText(R.id.tv_rent_introduce, item.pn)//说明
                .setText(R.id.rent_item_gamequ, item.gameZoneName)//游戏区
                .setText(R.id.rent_item_gameservice, item.gameServerName)//游戏区服
                .setText(R.id.tv_rent_item_amount, String.valueOf(item.pmoney))//价格
                .setText(R.id.rent_item_zutime, item.szq + "小时起租");
        // When MatcherUtils.isEmpty reports cRank as empty, "0" is used instead, so the row reads
        // "近期0次租赁" and never shows a blank count.
        viewHolder.setText(R.id.tv_home_deal, "近期" + (MatcherUtils.isEmpty(item.cRank) ? "0" : item.cRank) + "次租赁");

        // Rows are recycled, so both branches must set the visibility. Otherwise a row that once
        // showed "出租中" would keep showing it.
        if (item.zt == 1) {
            viewHolder.setText(R.id.tv_account_status_cn, "出租中");
            viewHolder.setText(R.id.tv_account_status_en, "Rent Out");
            viewHolder.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);  //出租状态
            viewHolder.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);  // 出租状态
        } else {
            viewHolder.getView(R.id.ll_rentout_status).setVisibility(View.GONE);  //出租状态
            viewHolder.getView(R.id.v_rentout_status).setVisibility(View.GONE);  // 出租状态
        }
        // Only an offline value of 2 shows the ll_time_xiax block. Every other value hides it.
        if (item.offline == 2) {
            viewHolder.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }
        if (item.jkxUserdj == 1) {//是否是保帐号
            viewHolder.getView(R.id.iv_homepage_bao).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
        }
        // If reading or comparing em throws, the badge is hidden and the row is still bound.
        try {
            //赔付标识
            if (item.em > 0) {//赔付
                viewHolder.getView(R.id.iv_homepage_pei).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.iv_homepage_pei).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.getView(R.id.iv_homepage_pei).setVisibility(View.GONE);
        }
        //保险标识
        if (item.insureId == 1) {//保险
            viewHolder.getView(R.id.iv_homepage_shang).setVisibility(View.VISIBLE);
        } else {//不显示
            viewHolder.getView(R.id.iv_homepage_shang).setVisibility(View.GONE);
        }

        if (item.haoTop == 1) {
            viewHolder.getView(R.id.iv_homepage_ding).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.iv_homepage_ding).setVisibility(View.GONE);
        }
        // For example, bzmoney 50 shows "押金50元". A value of 0 or below shows "免押金".
        if (item.bzmoney > 0) {
            //押金
            viewHolder.setText(R.id.rent_item_isyajin, "押金" + item.bzmoney + "元");
        } else {
            viewHolder.setText(R.id.rent_item_isyajin, "免押金");
        }
        // Only "android" leaves the platform label visible, showing "安卓". The "ios" branch writes
        // "苹果" but hides the label, and any other value hides it too.
        if (item.yx.equals("android")) {
            viewHolder.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.rent_item_gametype, "安卓");
        } else if (item.yx.equals("ios")) {
            viewHolder.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
            viewHolder.setText(R.id.rent_item_gametype, "苹果");
        } else {
            viewHolder.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        //租金赠送
        if (item.has_rent_give == 1) {//赠送
            viewHolder.setVisible(R.id.tv_rent_give_act, true);
        } else {//不赠送
            viewHolder.setVisible(R.id.tv_rent_give_act, false);
        }

        // The image is loaded last, after all text and visibility on the recycled row have been
        // reset.
        DFImage.getInstance().displayRoundImg((ImageView) viewHolder.getView(R.id.iv_home_list), item.imgurl);
    }
}
