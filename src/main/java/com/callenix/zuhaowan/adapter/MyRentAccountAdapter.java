/*
 * Binds each rented-out account record into one list row. It fills the description, role, shelf
 * ID, status, hourly price and deposit. It also shows or hides the game name, zone, server,
 * platform icon, share, offline and giveaway markers. The quick-login area is driven by the
 * record's switch flags and status. Taps on the binding entry, the follow button and the share
 * icon are registered as child clicks, so whoever holds the adapter handles them through the
 * adapter's item-child click listener. Every visibility is set from the item on each bind because
 * rows are recycled.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

//我的出租账号列表适配器
public class MyRentAccountAdapter extends BaseQuickAdapter<RentGoodsDetailbean, BaseViewHolder> {

    /**
     * The layout id is the row resource inflated for each record, and the list may be null;
     * BaseQuickAdapter calls convert once per visible row.
     */
    public MyRentAccountAdapter(int layoutResId, @Nullable List<RentGoodsDetailbean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RentGoodsDetailbean item) {
        // The status view is made visible before its text is set, so a row recycled from a state
        // that hid it still shows the status.
        helper.setVisible(R.id.rentoutorder_item_type, true);
        // Prices are shown by plain concatenation, so a pmoney of 2.5 and a bzmoney of 10 read
        // "2.5元/小时" and "押金10元".
        helper.setText(R.id.tv_rent_introduce, item.pn).setText(R.id.tv_home_deal, "角色名：" + item.jsm).setText(R.id.rentoutorder_item_hjnum, "货架ID:" + item.id).setText(R.id.rentoutorder_item_type, item.haoZtMap).setText(R.id.rentoutorder_item_paymanery, item.pmoney + "元/小时").setText(R.id.rentoutorder_item_paysave, "押金" + item.bzmoney + "元");
        if (!TextUtils.isEmpty(item.gameName)) {
            helper.setVisible(R.id.rent_item_gamename, true);
            helper.setText(R.id.rent_item_gamename, item.gameName);
        } else {
            // With false, setGone collapses the view to GONE, so an empty or null game name takes
            // no space in the row.
            helper.setGone(R.id.rent_item_gamename, false);
        }
        if (!TextUtils.isEmpty(item.gameZoneName)) {
            helper.setVisible(R.id.rent_item_gamequ, true);
            helper.setText(R.id.rent_item_gamequ, item.gameZoneName);
        } else {
            helper.setGone(R.id.rent_item_gamequ, false);
        }
        if (!TextUtils.isEmpty(item.gameServerName)) {
            helper.setVisible(R.id.rent_item_gameservice, true);
            helper.setText(R.id.rent_item_gameservice, item.gameServerName);
        } else {
            helper.setGone(R.id.rent_item_gameservice, false);
        }
        RelativeLayout fastBd = helper.getView(R.id.rel_fastbd);
        TextView tvBinding = helper.getView(R.id.tv_binding);
        TextView tvBindingnot = helper.getView(R.id.tv_bindingnot);
        TextView tvShfstxt = helper.getView(R.id.tv_shfs_txt);
        // Comparing with the "1" literal on the left means a null switch simply falls to the
        // hidden-bar branch.
        if("1".equals(item.quick_login_switch)) { //开启了快速上号登录方式
            if("1".equals(item.quick_login_switch_by_user)){  //用户选择了快捷登录
                fastBd.setVisibility(View.VISIBLE);
                tvBindingnot.setVisibility(View.GONE);
                tvBinding.setVisibility(View.GONE);
                tvShfstxt.setText("上号方式: 快速上号");
            }else{   //用户选择了非快捷登录
                if(item.zt==0){  //账号状态为0时显示绑定入口
                    fastBd.setVisibility(View.VISIBLE);
                    tvBinding.setVisibility(View.VISIBLE);
                    tvShfstxt.setText("上号方式: 明文账密");
                    // The binding tap is registered only in this case, where the account is status
                    // 0 and quick login is off by the user's choice.
                    helper.addOnClickListener(R.id.tv_binding);
                }else{  //其他状态隐藏快捷上号栏
                    fastBd.setVisibility(View.GONE);
                    tvBindingnot.setVisibility(View.GONE);
                    tvBinding.setVisibility(View.GONE);
                }
            }
        }else{  //未开启快捷上号登录功能，隐藏快捷上号栏
            fastBd.setVisibility(View.GONE);
        }
        // The match is exact and case-sensitive; any other value, including null, hides the
        // platform icon.
        if ("android".equals(item.yx)) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype),R.mipmap.game_android);
        }
        else if ("ios".equals(item.yx)) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype),R.mipmap.game_ios);
        }
        else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        if (item.playShare==1) {  //开启了分享标志
            helper.getView(R.id.iv_playshare).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_playshare).setVisibility(View.GONE);
        }
        // When reading or applying the offline flag fails, the catch hides the offline tag instead
        // of leaving the recycled row's previous state.
        try {
            if (item.offline == 2){ //下架标签
                helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }
        // Only the exact string "0" shows the orange follow button; any other value, including
        // null, shows the grey cancel button.
        if ("0".equals(item.rankTop)) {//特别关注按钮
            helper.setVisible(R.id.rentaccount_item_caclezd, true);
            helper.setText(R.id.rentaccount_item_caclezd, "特别关注");
            helper.setTextColor(R.id.rentaccount_item_caclezd, mContext.getResources().getColor(R.color.btn_main_function_color));
            helper.setBackgroundRes(R.id.rentaccount_item_caclezd, R.drawable.orange_item_txt_bg);
            // The click is registered in both branches, so the handler must read rankTop to know
            // whether the tap follows or unfollows.
            helper.addOnClickListener(R.id.rentaccount_item_caclezd);
        }else{
            helper.setVisible(R.id.rentaccount_item_caclezd, true);
            helper.setText(R.id.rentaccount_item_caclezd, "取消关注");
            helper.setTextColor(R.id.rentaccount_item_caclezd, mContext.getResources().getColor(R.color.txt_hint_color));
            helper.setBackgroundRes(R.id.rentaccount_item_caclezd, R.drawable.gray_item_txt_bg);
            helper.addOnClickListener(R.id.rentaccount_item_caclezd);
        }
        if (item.has_rent_give == 1) {
            helper.getView(R.id.tv_rent_give_act).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_rent_give_act).setVisibility(View.GONE);
        }
        // The loading image is passed for both extra arguments, so it also stands in while the
        // cover loads and when it cannot be loaded.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), item.imgurl,R.mipmap.ic_image_loading,  R.mipmap.ic_image_loading);
        // The share icon tap is registered on every row, even when playShare hides the icon.
        helper.addOnClickListener(R.id.iv_playshare);
    }
}
