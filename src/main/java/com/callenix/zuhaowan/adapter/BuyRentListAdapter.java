/*
 * Binds each home-page rental listing from a RentListBean, working through the row in a fixed
 * order. First comes the discount-card price, which depends on two values kept in shared
 * preferences. Then come the title, price and hours, zone and server labels, VIP price block,
 * recent rental count, status badge, marker icons, deposit text, platform icon, fatigue and gift
 * labels, and last the rounded cover image. Most views are set in both branches, so a recycled row
 * does not keep state from the listing it showed before.
 */
package com.callenix.zuhaowan.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.utils.FormatUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.VipImageSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 首页出租列表adapter
 */
public class BuyRentListAdapter extends BaseQuickAdapter<RentListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyRentListAdapter(int layoutResId, @Nullable List<RentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RentListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 801,
                new Class[]{BaseViewHolder.class, RentListBean.class}, void.class).isSupported) {
            return;
        }
        /* 折扣卡是否开启
         card_switch 0-->关闭
         card_status  1-->持卡
                     0-->未持卡*/
        int card_switch = (int) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0);
        int card_status = (int) SharedPreferencesUtils.getParam("spnameuser", "card_status", 0);
        // The card price shows when the listing's account value is above 0 and either card_switch
        // is 1 or card_status is 1. For example, switch 0, account 5 and status 1 shows it, while
        // status 0 hides it.
        if ((card_switch == 1 && item.getAccount() > 0) || (card_switch == 0 && item.getAccount() > 0 && card_status == 1)) {
            //折扣卡价格
            helper.setGone(R.id.tv_discountPrice, true);
            helper.setText(R.id.tv_discountPrice, "¥" + FormatUtil.m2(item.getAccount(), item.getPmoney()));
        } else {
            helper.setGone(R.id.tv_discountPrice, false);
        }
        helper.setText(R.id.tv_rent_introduce, item.getPn())//标题
                .setText(R.id.tv_rent_item_amount, String.valueOf(item.getPmoney()))//价格
                .setText(R.id.rent_item_zutime, item.getSzq() + "小时起租");//起租时间

        //区服
        if (TextUtils.isEmpty(item.getGame_zone_name())) {
            // setVisible(false) makes the label INVISIBLE, so it keeps its space when the name is
            // empty.
            helper.setVisible(R.id.rent_item_gamequ, false);
        } else {
            helper.setVisible(R.id.rent_item_gamequ, true);
            helper.setText(R.id.rent_item_gamequ, item.getGame_zone_name());
        }
        //服务器
        if (TextUtils.isEmpty(item.getGame_server_name())) {
            helper.setVisible(R.id.rent_item_gameservice, false);
        } else {
            helper.setVisible(R.id.rent_item_gameservice, true);
            helper.setText(R.id.rent_item_gameservice, item.getGame_server_name());
        }
        float discount_value;
        // A missing or non-numeric discount value becomes 0, which falls outside the VIP range
        // checked below.
        try {
            discount_value = Float.parseFloat(item.getDiscount_value());
        } catch (Exception e) {
            discount_value = 0;
        }
        // Only a value strictly between 0 and 10 counts: 8.5 shows the VIP block, while 10 or 0
        // shows the normal price block.
        if (discount_value < 10 && discount_value > 0) {
            Drawable lsdrawable = mContext.getResources().getDrawable(R.mipmap.rent_vip_tag);
            // The tag's drawn size comes from these bounds, 45 by 16 dp converted to pixels.
            lsdrawable.setBounds(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_45), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16));
            // Two leading spaces are added and the span covers only the first, so the second stays
            // as a gap before the title; this replaces the plain title set above.
            SpannableString spannableString = new SpannableString("  " + item.getPn());
            spannableString.setSpan(new VipImageSpan(lsdrawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_rent_introduce, spannableString);
            helper.getView(R.id.ll_novipprice).setVisibility(View.GONE);
            helper.getView(R.id.ll_vip_pricenew).setVisibility(View.VISIBLE);
            //vip折扣
            helper.setText(R.id.tv_rent_item_amountvip, item.getDiscount_price())
                    .setText(R.id.tv_vipzk, "VIP" + item.getDiscount_value());
        } else {
            //不是vip会员
            helper.getView(R.id.ll_novipprice).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_vip_pricenew).setVisibility(View.GONE);

        }
        //出租次数
        if (item.getC_recent_rank() != null && !"".equals(item.getC_recent_rank())) {
            helper.setText(R.id.tv_home_deal, "近期出租" + item.getC_recent_rank() + "次");
        } else {
            helper.setText(R.id.tv_home_deal, "近期出租" + item.getC_rank() + "次");
        }
        // The badge shows when the listing is rented out or under maintenance; the reservation
        // wording needs both the platform flag and the listing flag to be 1.
        if (item.getZt() == 1 || item.maintenance_status == 0) {
            if (item.getPlatformBespeakAllow() == 1&&item.getBespeak_allow()==1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }
        // Runs after the rented-out text, so maintenance wins when both apply and its two labels
        // replace the ones just set.
        if (item.maintenance_status == 0) {
            helper.setText(R.id.tv_account_status_cn, "官方维护中");
            helper.setText(R.id.tv_account_status_en, "Maintenance");
        }
        //暂时下架
        if (!TextUtils.isEmpty(item.getOffline()) && Integer.parseInt(item.getOffline()) == 2) {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }
        //商户信息
        if (item.getJkx_userdj() != null) {
            if (Integer.parseInt(item.getJkx_userdj()) == 1) {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
        }
        // A value that fails to parse, null included, lands in the catch and hides the marker.
        try {
            if (Float.valueOf(item.getEm()) > 0) {
                helper.getView(R.id.iv_homepage_pei).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_pei).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.getView(R.id.iv_homepage_pei).setVisibility(View.GONE);
        }
        if (item.getInsure_id() != null) {
            if (Integer.parseInt(item.getInsure_id()) > 0) {
                helper.getView(R.id.iv_homepage_shang).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_shang).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_shang).setVisibility(View.GONE);
        }
        if (item.getHao_top() != null) {
            if (Integer.parseInt(item.getHao_top()) == 1) {
                helper.getView(R.id.iv_homepage_ding).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_ding).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_ding).setVisibility(View.GONE);
        }
        //是否押金
        if (!TextUtils.isEmpty(item.getBzmoney()) && Float.valueOf(item.getBzmoney()) > 0) {
            helper.setText(R.id.rent_item_isyajin, "押金" + item.getBzmoney() + "元");
        } else {
            helper.setText(R.id.rent_item_isyajin, "免押金");
        }
        // Only quick_login_status 0 hides this marker; any other value shows it.
        if (item.quick_login_status == 0) {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.VISIBLE);
        }
        // Only the exact strings android and ios select an icon; any other text, including other
        // letter case, hides it.
        if (!TextUtils.isEmpty(item.getYx())) {
            if (item.getYx().equals("android")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_android_new);
            } else if (item.getYx().equals("ios")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_ios_new);
            } else {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        RentListBean.DnfInfoPlBean dnfInfoPl = item.dnfInfoPl;
        //dnf疲劳剩余
        if (dnfInfoPl != null && !TextUtils.isEmpty(dnfInfoPl.pl_left_persent)) {
            helper.setVisible(R.id.tv_dnfpl, true);
            helper.setText(R.id.tv_dnfpl, "疲劳剩余：" + item.dnfInfoPl.pl_left_persent + "%");
        } else {
            helper.setVisible(R.id.tv_dnfpl, false);
        }
        //赠送道具活动
        if (item.has_rent_give == 1) {
            helper.setVisible(R.id.tv_rent_give_act, true);
        } else {
            helper.setGone(R.id.tv_rent_give_act, false);
        }
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl());
    }
}
