/*
 * Binds one special-offer rental listing per row of a BaseQuickAdapter list. applyItem fills the
 * row from the bean: game image with rounded corners, a title prefixed by a platform icon, zone
 * and server, minimum rental hours, a price with an enlarged integer part, a recent-rental count,
 * a status badge and the deposit text. convert only forwards to applyItem, which is public.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SpecialRentBean;
import com.callenix.zuhaowan.widget.CenteredImageSpan;

import java.util.List;

public class SpecialListAdapter extends BaseQuickAdapter<SpecialRentBean, BaseViewHolder> {
    public SpecialListAdapter(int layoutResId, List<SpecialRentBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, SpecialRentBean item) {
        applyItem(helper,item);
    }

    /**
     * A null bean leaves the row's views as they were, which in a recycled row means the previous
     * item's content.
     */
    public void applyItem(BaseViewHolder helper, final SpecialRentBean rentbean) {
        if (rentbean == null){
            return;
        }
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), rentbean.getGame_img_url(), 10);
        Spannable wordtoSpan;
        // Only yx values "android" and "ios" get a platform flag. The two &nbsp; become
        // non-breaking spaces; the image span replaces index 0, and the second space keeps a gap
        // before the name. pn goes through HTML parsing only in these branches.
        if (!TextUtils.isEmpty(rentbean.getYx()) && rentbean.getYx().equals("android")) {
            wordtoSpan = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + rentbean.getPn()));
            wordtoSpan.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(rentbean.getYx()) && rentbean.getYx().equals("ios")) {
            wordtoSpan = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + rentbean.getPn()));
            wordtoSpan.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With no platform flag, pn is shown as given, without HTML parsing, and the
            // red-packet tag follows is_have_shop_hb.
            wordtoSpan = new SpannableString(rentbean.getPn());
            if (rentbean.is_have_shop_hb) {
                helper.setGone(R.id.tv_shop_red_packet, true);
            } else {
                helper.setGone(R.id.tv_shop_red_packet, false);
            }
        }
        helper.setText(R.id.tv_rent_introduce, wordtoSpan)
                .setText(R.id.rent_item_gamequ, rentbean.getZone_name())
                .setText(R.id.rent_item_gameservice, rentbean.getServer_name())
                .setText(R.id.rent_item_zutime, rentbean.getSzq() + "小时起租");
        TextView tv_rent_item_amount = (TextView) helper.getView(R.id.tv_rent_item_amount);
        // Example: a price printing as "12.5" has its dot at index 2, so "12" is drawn at 19dp and
        // ".5" at the view's own size. With no dot, or a dot in first place, nothing is enlarged.
        Spannable spannable = new SpannableString(String.valueOf(rentbean.getTejia_pmoney()));
        if (String.valueOf(rentbean.getTejia_pmoney()).indexOf(".") > 0) {
            spannable.setSpan(new AbsoluteSizeSpan(19, true), 0, String.valueOf(rentbean.getTejia_pmoney()).indexOf("."), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tv_rent_item_amount.setText(spannable);

        // The deal count tag shows only when c_rank is non-empty, for example "近期出租5次" for 5.
        if (!TextUtils.isEmpty(rentbean.getC_rank())) {
            helper.setGone(R.id.tv_home_deal, true);
            helper.setText(R.id.tv_home_deal, "近期出租" + rentbean.getC_rank() + "次");
        } else {
            helper.setGone(R.id.tv_home_deal, false);
        }
        //出租中或官方维护中时显示状态标签，否则隐藏
        if (rentbean.getZt() == 1 || rentbean.getGame_xdzt() == 0) {
            // The appointment wording needs both the platform flag and the listing flag to equal
            // 1.
            if (rentbean.getPlatformBespeakAllow() == 1 && rentbean.getBespeak_allow() ==1){
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            }else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);
            //官方维护
            if (rentbean.getGame_xdzt() == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }
        } else {
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }

        //显示押金
        if (rentbean.getBzmoney() > 0) {
            helper.setText(R.id.rent_item_isyajin, "押金" + rentbean.getBzmoney() + "元");
        } else {
            helper.setText(R.id.rent_item_isyajin, "免押金");
        }

        // These run last, so the three tags end up hidden on every bind, whatever the branches
        // above set.
        helper.setGone(R.id.tv_full_give,false);
        helper.setGone(R.id.tv_rent_give,false);
        helper.setGone(R.id.tv_shop_red_packet,false);
    }
}
