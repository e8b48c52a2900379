/*
 * Binds one rental-account entry of the "may like" list into a recycled row. convert reads two
 * card flags from the "spnameuser" preferences on every bind and uses them to decide whether the
 * discount badge and member price show. It then fills zone, server, price and minimum rent hours,
 * and sets a status banner and a row of small icons from the item's fields. Each view it touches
 * is given a definite state in every branch, so a reused row keeps nothing from an earlier item.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HomeMayLikeBean;
import com.callenix.zuhaowan.utils.FormatUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

public class HomeMayLikeAdapter extends BaseQuickAdapter<HomeMayLikeBean.ListBean, BaseViewHolder> {

    Context context;

    /**
     * The base adapter gets null instead of a starting list; the context is only stored in the
     * field.
     */
    public HomeMayLikeAdapter(int layoutResId, Context mContext) {
        super(layoutResId, null);
        context = mContext;
    }

    @Override
    public void convert(final BaseViewHolder helper, final HomeMayLikeBean.ListBean item) {
        // Both flags default to 0 when unset, which sends every item to the no-discount branch
        // below.
        int card_switch = (int) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0);
        int card_status = (int) SharedPreferencesUtils.getParam("spnameuser", "card_status", 0);
        // The discount shows when account is positive and either the switch is 1, or the switch is
        // 0 and the status is 1; e.g. switch 0, status 1, account 5 takes the second branch, while
        // a switch of 2 always falls to the else branch.
        if (card_switch == 1 && item.getAccount() > 0) {
            // In this library setGone(id, true) shows the view and false removes it from layout.
            helper.setGone(R.id.iv_discountSign, true);
            // Spaces are prefixed to the title only while the discount badge is shown; the else
            // branch sets the bare title.
            helper.setText(R.id.tv_rent_introduce, "             " + item.getPn());
            helper.setGone(R.id.tv_discountPrice, true);
            helper.setText(R.id.tv_discountPrice, "尊享价¥" + FormatUtil.m2(item.getAccount(), item.getPmoney()));
        } else if (card_switch == 0 && item.getAccount() > 0 && card_status == 1) {
            helper.setGone(R.id.iv_discountSign, true);
            helper.setText(R.id.tv_rent_introduce, "             " + item.getPn());
            helper.setGone(R.id.tv_discountPrice, true);
            helper.setText(R.id.tv_discountPrice, "尊享价¥" + FormatUtil.m2(item.getAccount(), item.getPmoney()));
        } else {
            helper.setGone(R.id.iv_discountSign, false);
            helper.setText(R.id.tv_rent_introduce, item.getPn());
            helper.setGone(R.id.tv_discountPrice, false);
        }
        helper.setText(R.id.rent_item_gamequ, item.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, item.getGame_server_name())
                .setText(R.id.tv_rent_item_amount, String.valueOf(item.getPmoney()))
                .setText(R.id.rent_item_zutime, item.getSzq() + "小时起租");
        // Reset on each bind: the plain price block is shown and the VIP price block is removed,
        // whatever the previous item showed.
        helper.getView(R.id.ll_novipprice).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_vip_pricenew).setVisibility(View.GONE);

        helper.setText(R.id.tv_home_deal, "近期" + item.getC_rank() + "次租赁");
        // zt and bespeak_allow are parsed with no null check, so they must hold integer text here.
        if (Integer.parseInt(item.getZt()) == 1 || item.getMaintenance_status() == 0) {
            if (Integer.parseInt(item.getBespeak_allow()) == 1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);
            // Maintenance status 0 overrides the text set just above: with zt 1, bespeak_allow 1
            // and maintenance 0, the banner reads the maintenance text.
            if (item.getMaintenance_status() == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }

        } else {
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }
        if (Integer.parseInt(item.getOffline()) == 2) {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }

        // Null hides the icon; otherwise the value must parse as an integer and only 1 shows it.
        if (item.getJkx_userdj() != null) {
            if (Integer.parseInt(item.getJkx_userdj()) == 1) {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
        }

        // A null or non-numeric em lands in the catch and hides the icon, the same as a value of 0
        // or less.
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
        if (item.quick_login_status == 1) {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.GONE);
        }
        // An empty, null, zero or negative deposit gives the deposit-free label; e.g. "50" gives
        // "押金50元".
        if (!TextUtils.isEmpty(item.getBzmoney()) && Float.valueOf(item.getBzmoney()) > 0) {
            helper.setText(R.id.rent_item_isyajin, "押金" + item.getBzmoney() + "元");
        } else {
            helper.setText(R.id.rent_item_isyajin, "免押金");
        }
        // Only the exact strings "android" and "ios" show the platform tag.
        if (!TextUtils.isEmpty(item.getYx())) {
            if (item.getYx().equals("android")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.setText(R.id.rent_item_gametype, "安卓");
            } else if (item.getYx().equals("ios")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.setText(R.id.rent_item_gametype, "苹果");
            } else {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        // setVisible(false) hides this view on every bind while keeping its space.
        helper.setVisible(R.id.tv_dnfpl, false);
        if (item.has_rent_give == 1) {
            helper.setVisible(R.id.tv_rent_give_act, true);
        } else {
            helper.setGone(R.id.tv_rent_give_act, false);
        }
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl());
    }
}
