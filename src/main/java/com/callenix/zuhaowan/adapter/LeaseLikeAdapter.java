/*
 * Fills each MayLikeBean listing row in several steps. It shows an optional discounted price,
 * basic listing text, a rental-status overlay, several badges, deposit text, a platform badge and
 * a rounded image. Two flags are read from the "spnameuser" preferences on every bind, to decide
 * whether the discount shows. Many fields arrive as strings and pass through Integer.parseInt. A
 * non-numeric value in zt, bespeak_allow, offline or a non-null badge field throws out of convert.
 * Only em is parsed inside a try.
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
import com.callenix.zuhaowan.bean.MayLikeBean;
import com.callenix.zuhaowan.utils.FormatUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.List;

public class LeaseLikeAdapter extends BaseQuickAdapter<MayLikeBean, BaseViewHolder> {
    public LeaseLikeAdapter(int layoutResId, @Nullable List<MayLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MayLikeBean item) {

        // The cast needs the stored values to be Integers. A missing key yields the default 0.
        final int is_good_Show = (int) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0);
        final int is_good_money = (int) SharedPreferencesUtils.getParam("spnameuser", "card_status", 0);
        // && binds tighter than ||. The discount shows when account > 0 and either card_switch is
        // 1, or card_switch is 0 and card_status is 1. A card_switch of 2 never shows it.
        if (is_good_Show == 1 && item.getAccount() > 0
                || (is_good_Show == 0 && item.getAccount() > 0 && is_good_money == 1)) {
            // In BaseQuickAdapter, setGone(id, true) makes the view VISIBLE and false makes it
            // GONE.
            helper.setGone(R.id.tv_discountPrice, true);//显示VIP价
            // When pmoney is empty the price view is shown but not updated, so it keeps its
            // earlier text. Double.valueOf throws on non-numeric pmoney.
            if (!TextUtils.isEmpty(item.getPmoney())) {
                double money = Double.valueOf(item.getPmoney());
                // The label is ¥ followed by FormatUtil.m2's result for account and the parsed
                // pmoney.
                helper.setText(R.id.tv_discountPrice, "¥" + FormatUtil.m2(item.getAccount(), money));//折后价
            }
        } else {
            helper.setGone(R.id.tv_discountPrice, false);

        }

        // String.valueOf turns a null pmoney into the text "null".
        helper.setText(R.id.tv_rent_introduce, item.getPn())
                .setText(R.id.rent_item_gamequ, item.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, item.getGame_server_name())
                .setText(R.id.tv_rent_item_amount, String.valueOf(item.getPmoney()))
                .setText(R.id.rent_item_zutime, item.getSzq() + "小时起租");


        helper.getView(R.id.ll_novipprice).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_home_deal, "近期出租" + item.getC_rank() + "次");


        // The overlay is hidden only when zt is not 1 and maintenance_status is not 0. For
        // example, zt 2 with maintenance 0 still shows it, with the maintenance labels.
        if (Integer.parseInt(item.getZt()) != 1 && item.getMaintenance_status() != 0) {
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        } else {
            if (Integer.parseInt(item.getBespeak_allow()) == 1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");

            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);

            // This comes after the rental labels so that maintenance overrides them. Moving it
            // earlier would let the rental text win.
            if (item.getMaintenance_status() == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }
        }
        if (Integer.parseInt(item.getOffline()) == 2) {//显示下线标记
            helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }

        // hao_top, insure_id and jkx_userdj are null-checked before parseInt, so null hides their
        // badge.
        if (item.getJkx_userdj() != null) {
            if (Integer.parseInt(item.getJkx_userdj()) == 1) {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
        }
        // em is parsed as a float inside a try. A null or bad value is logged and hides the badge.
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
        // Any nonzero quick_login_status shows the quick-login badge.
        if (item.quick_login_status == 0) {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.VISIBLE);
        }

        // Short-circuiting keeps Float.valueOf away from empty text. "50" shows "押金50元", while "0"
        // or empty shows 免押金.
        if (!TextUtils.isEmpty(item.getBzmoney()) && Float.valueOf(item.getBzmoney()) > 0) {
            helper.setText(R.id.rent_item_isyajin, "押金" + item.getBzmoney() + "元");
        } else {
            helper.setText(R.id.rent_item_isyajin, "免押金");
        }

        // An empty yx and values other than android or ios hide the platform badge.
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

        // setVisible(false) makes the view INVISIBLE, so it still takes its layout space, unlike
        // GONE.
        helper.setVisible(R.id.tv_dnfpl, false);

        //租号送
        if (item.has_rent_give == 1) {
            // The badge is VISIBLE when has_rent_give is 1 and GONE for any other value.
            helper.setVisible(R.id.tv_rent_give_act, true);
        } else {
            helper.setGone(R.id.tv_rent_give_act, false);
        }


        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl());//设置圆角
    }
}
