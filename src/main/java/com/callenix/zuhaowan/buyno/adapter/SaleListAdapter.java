/*
 * Binds sale listings into list rows: the title and price, game, zone and server labels that
 * collapse when empty, five badge icons each driven by its own flag, a platform icon chosen from
 * yx, and a cover image from pic_url. Both branches of every check set the view's state, because
 * rows are recycled and would otherwise keep an earlier listing's text or visibility.
 */
package com.callenix.zuhaowan.buyno.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.bean.SaleBean;

import java.util.List;

public class SaleListAdapter extends BaseQuickAdapter<SaleBean, BaseViewHolder> {

    public SaleListAdapter(int layoutResId, @Nullable List<SaleBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SaleBean item) {
        // The price is the sale amount after a currency sign; for example, a sale_amount of 30
        // shows as "¥ 30".
        helper.setText(R.id.tv_rent_introduce, item.pn)
                .setText(R.id.tv_price, "¥ " + item.sale_amount);
        // An empty or null name collapses the view through setGone with false, so the row closes
        // the gap. A present name restores it through setVisible with true, which matters when the
        // view was collapsed for an earlier item. The zone and server labels below follow the same
        // rule.
        if(!TextUtils.isEmpty(item.gameName)){
            helper.setVisible(R.id.rent_item_gamename,true);
            helper.setText(R.id.rent_item_gamename, item.gameName);
        }else{
            helper.setGone(R.id.rent_item_gamename,false);
        }

        if(!TextUtils.isEmpty(item.zoneName)){
            helper.setVisible(R.id.rent_item_gamequ,true);
            helper.setText(R.id.rent_item_gamequ, item.zoneName);
        }else{
            helper.setGone(R.id.rent_item_gamequ,false);
        }

        if(!TextUtils.isEmpty(item.serverName)){
            helper.setVisible(R.id.rent_item_gameservice,true);
            helper.setText(R.id.rent_item_gameservice, item.serverName);
        }else{
            helper.setGone(R.id.rent_item_gameservice,false);
        }

        // Each badge shows only when its flag is exactly 1; 0 or any other value hides it.
        if(item.sgn_v==1){
            helper.getView(R.id.iv_qian).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_qian).setVisibility(View.GONE);
        }

        if(item.ath_v==1){
            helper.getView(R.id.iv_shi).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_shi).setVisibility(View.GONE);
        }

        if(item.fbp_v==1){
            helper.getView(R.id.iv_pei).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_pei).setVisibility(View.GONE);
        }

        if(item.ngd_v==1){
            helper.getView(R.id.iv_wu).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_wu).setVisibility(View.GONE);
        }

        if(item.cus_v==1){
            helper.getView(R.id.iv_tu).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_tu).setVisibility(View.GONE);
        }



        // Platform matching is exact: only "android" or "ios" shows an icon, and anything else
        // hides the view.
        if ("android".equals(item.yx)) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype), R.mipmap.game_android);
        } else if ("ios".equals(item.yx)) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype), R.mipmap.game_ios);
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }


        // A pic_url without an http: or https: prefix is treated as protocol-relative and gets
        // "http:" prepended before loading.
        if (item.pic_url.startsWith("http:") || item.pic_url.startsWith("https:")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), item.pic_url);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), "http:" + item.pic_url);
        }

    }
}
