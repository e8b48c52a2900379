/*
 * Binds a rentable account in a shop's list. Each row shows an image, a title with keyword
 * highlighting and a platform icon, zone and server, minimum rent hours, a split-size price, the
 * recent rental count, rent-give and red-packet notes, a rental or maintenance overlay and a
 * deposit line. setKeyWords only stores the keyword, which takes effect on rows bound afterwards.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.widget.CenteredImageSpan;

import java.util.List;

public class ShopRentListAdapter extends BaseQuickAdapter<RentListBean, BaseViewHolder> {
    /**
     * A null or empty value turns highlighting off.
     */
    public String keyWords;

    public ShopRentListAdapter(int layoutResId, @Nullable List<RentListBean> data) {
        super(layoutResId, data);
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    @Override
    public void convert(@NonNull BaseViewHolder bv, RentListBean bean) {
        DFImage.getInstance().displayRoundImg(bv.getView(R.id.iv_home_list), bean.getImgurl(), 10);
        String pnString = bean.getPn();
        // String.replace is literal and case-sensitive, and it wraps every match. For the keyword
        // "王者", the title "王者荣耀" becomes "<font color='#F7472E'>王者</font>荣耀".
        if (!TextUtils.isEmpty(keyWords)) {
            String regex = "<font color='#F7472E'>" + keyWords + "</font>";
            pnString = bean.getPn().replace(keyWords, regex);
        }
        // The two leading &nbsp; give index 0 a character for the platform icon span (0 to 1) to
        // replace.
        Spannable mSpannable = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + pnString));
        //安卓/iOS标识
        if (!TextUtils.isEmpty(bean.getYx()) && bean.getYx().equals("android")) {
            // Only an exact "android" or "ios" value gets a platform icon over index 0.
            mSpannable.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(bean.getYx()) && bean.getYx().equals("ios")) {
            mSpannable.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With no known platform, the title is rebuilt without the leading spaces. The
            // red-packet label set here is decided again by the check further down.
            mSpannable = new SpannableString(Html.fromHtml(pnString));

            if (bean.is_have_shop_hb) {
                bv.setGone(R.id.tv_shop_red_packet, true);
            } else {
                bv.setGone(R.id.tv_shop_red_packet, false);
            }
        }

        bv.setText(R.id.tv_rent_introduce, mSpannable)
                .setText(R.id.rent_item_gamequ, bean.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, bean.getGame_server_name())
                .setText(R.id.rent_item_zutime, bean.getSzq() + "小时起租");
        TextView tvPrice = bv.getView(R.id.tv_rent_item_amount);
        Spannable span = new SpannableString(String.valueOf(bean.getPmoney()));
        // Enlarges the integer part to 19 dip, so "35.5" has "35" enlarged. A price without a
        // point stays at the default size.
        if (String.valueOf(bean.getPmoney()).indexOf(".") > 0) {
            span.setSpan(new AbsoluteSizeSpan(19, true), 0, String.valueOf(bean.getPmoney()).indexOf("."), 18);
        }
        tvPrice.setText(span);
        // Prefers c_recent_rank and falls back to c_rank only when the recent value is empty.
        if (TextUtils.isEmpty(bean.getC_recent_rank())) {
            bv.setText(R.id.tv_home_deal, "近期出租" + bean.getC_rank() + "次");
        } else {
            bv.setText(R.id.tv_home_deal, "近期出租" + bean.getC_recent_rank() + "次");
        }
        // The rent-give note appears only when the flag is 1 and the remark is non-empty.
        if (bean.has_rent_give == 1 && !TextUtils.isEmpty(bean.getRent_give_remark())) {
            bv.setGone(R.id.tv_rent_give, true);
            bv.setText(R.id.tv_rent_give, bean.getRent_give_remark());

        } else {
            bv.setGone(R.id.tv_rent_give, false);
        }
        // The red-packet badge and the full-give text appear together, and only when the flag is
        // set and a description exists.
        if (bean.is_have_shop_hb && !TextUtils.isEmpty(bean.getShop_hb_desc())) {
            bv.setGone(R.id.tv_shop_red_packet, true);
            bv.setGone(R.id.tv_full_give, true);
            bv.setText(R.id.tv_full_give, bean.getShop_hb_desc());
        } else {
            bv.setGone(R.id.tv_shop_red_packet, false);
            bv.setGone(R.id.tv_full_give, false);
        }

        // The overlay shows when zt is 1 or maintenance_status is 0. Because the maintenance text
        // is written last, it replaces the rental text when both apply. "出租中/预约" needs both the
        // platform and the account to allow booking.
        if (bean.getZt() == 1 || bean.maintenance_status == 0) {
            if (bean.getPlatformBespeakAllow() == 1 && bean.getBespeak_allow() == 1) {
                bv.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                bv.setText(R.id.tv_account_status_cn, "出租中");
            }
            bv.setText(R.id.tv_account_status_en, "Rent Out");
            bv.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            bv.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);

            if (bean.maintenance_status == 0) {
                bv.setText(R.id.tv_account_status_cn, "官方维护中");
                bv.setText(R.id.tv_account_status_en, "Maintenance");
            }
        } else {
            bv.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            bv.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }

        // Shows the raw deposit string, so "50.00" becomes "押金50.00元". An empty value or one not
        // above zero shows "免押金".
        if(!TextUtils.isEmpty(bean.getBzmoney())&&Float.valueOf(bean.getBzmoney())>0){
            bv.setText(R.id.rent_item_isyajin, "押金"+bean.getBzmoney()+"元");
        }else{
            bv.setText(R.id.rent_item_isyajin, "免押金");
        }

    }
}
