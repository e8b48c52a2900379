/*
 * Binds rental account rows: a discount price gated by two stored VIP flags, then the title, zone,
 * server, price and minimum hours. It also sets a rented-out or maintenance banner, badge icons
 * driven by numeric string fields, a deposit label, a platform icon and the list image. setPath
 * stores a file and redraws every row, and downloadImage fetches a picture at original size
 * through Glide on a new thread. The context passed in is used only by that download.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.utils.FormatUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.GlideLoadUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;

public class AccountRecommAdapter extends BaseQuickAdapter<AccountRecommBean.ListBean, BaseViewHolder> {

    private Context context;
    private File imgpath;
    public static ChangeQuickRedirect changeQuickRedirect;

    public AccountRecommAdapter(int layoutResId, @Nullable List<AccountRecommBean.ListBean> data, Context c) {
        super(layoutResId, data);
        context = c;
    }

    /**
     * 下载图片
     *
     * @param imgurl 图片url
     */
    public void downloadImage(final String imgurl) {
        if (PatchProxy.proxy(new Object[]{imgurl}, this, changeQuickRedirect, false, 787, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs on its own thread because FutureTarget.get blocks until the download ends. The
        // method returns at once, and any failure is only printed.
        new Thread(() -> {
            // The lambda checks the hook again with its own index, so the background work can be
            // redirected on its own.
            if (PatchProxy.proxy(new Object[]{imgurl}, this, changeQuickRedirect, false, 788, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                //Get Image
                FutureTarget<File> target = Glide.with(context).load(imgurl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                File file = target.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void setPath(File path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 785, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        imgpath = path;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, AccountRecommBean.ListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 786, new Class[]{BaseViewHolder.class, AccountRecommBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        //判断是否显示折后价格
        int card_switch = (int) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0);//vip价格开关
        int card_status = (int) SharedPreferencesUtils.getParam("spnameuser", "card_status", 0);//是否是vip

        // The discount shows when account is positive and either the switch is 1, or the switch is
        // 0 and the user is VIP; switch 0 with status 0 hides it. setGone with true shows the
        // view, and with false removes it.
        if ((card_switch == 1 && item.getAccount() > 0) || (card_switch == 0 && item.getAccount() > 0 && card_status == 1)) {

            helper.setGone(R.id.tv_discountPrice, true);
            helper.setText(R.id.tv_discountPrice, "¥" + FormatUtil.m2(item.getAccount(), item.getPmoney()));
        } else {
            helper.setGone(R.id.tv_discountPrice, false);
        }

        helper.setText(R.id.tv_rent_introduce, item.getPn())
                .setText(R.id.rent_item_gamequ, item.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, item.getGame_server_name())
                .setText(R.id.tv_rent_item_amount, item.getPmoney() + "")
                .setText(R.id.rent_item_zutime, item.getSzq() + "小时起租");
        // The plain price block is shown and the VIP block hidden on every bind, so recycled rows
        // never keep the other layout.
        helper.getView(R.id.ll_novipprice).setVisibility(View.VISIBLE);

        helper.getView(R.id.ll_vip_pricenew).setVisibility(View.GONE);

        helper.setText(R.id.tv_home_deal, "近期出租" + item.c_recent_rank + "次");

        // parseInt needs zt and bespeak_allow to hold integers; a null or non-numeric value
        // throws. A maintenance status of 0 also opens the banner.
        if (Integer.parseInt(item.getZt()) == 1 || item.getMaintenance_status() == 0) {
            if (Integer.parseInt(item.getBespeak_allow()) == 1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);
            // Checked after the rent texts, so the maintenance labels replace them when both
            // conditions hold.
            if (item.getMaintenance_status() == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }
        } else {
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }

        // An offline value of 2 shows the offline-time block; any other number hides it.
        if (Integer.parseInt(item.getOffline()) == 2) {//2：下线
            helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }
        // Each badge field below is a nullable numeric string, where null hides the badge and
        // otherwise parseInt decides: jkx_userdj 1, insure_id above 0 and hao_top 1 show their
        // icons.
        if (item.getJkx_userdj() != null) {
            if (Integer.parseInt(item.getJkx_userdj()) == 1) {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
        }

        // em is parsed inside try, so a null or unparsable value hides the badge instead of
        // failing the bind.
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

        // Any non-zero quick_login_status shows the quick-login icon.
        if (item.quick_login_status == 0) {//是否支持快速登录
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.VISIBLE);
        }

        // An empty bzmoney, or one not above 0, reads as no deposit, and the negated test also
        // counts NaN as none. So "0" gives 免押金 and "50" gives 押金50元, while a non-numeric non-empty
        // value throws from Float.valueOf.
        if (TextUtils.isEmpty(item.getBzmoney()) || !(Float.valueOf(item.getBzmoney()) > 0)) {
            helper.setText(R.id.rent_item_isyajin, "免押金");
        } else {
            helper.setText(R.id.rent_item_isyajin, "押金" + item.getBzmoney() + "元");
        }
        // When yx is empty, rent_item_gametype is hidden.
        if (!TextUtils.isEmpty(item.getYx())) {
            // Only the exact lowercase values android and ios show a platform icon; anything else
            // hides it.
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


        // setVisible with false keeps the view's space, unlike setGone.
        helper.setVisible(R.id.tv_dnfpl, false);
        if (item.getHas_rent_give() == 1) {//是否有租号有礼的活动
            helper.setVisible(R.id.tv_rent_give_act, true);
        } else {
            helper.setGone(R.id.tv_rent_give_act, false);
        }


        // The image loads with the application context from App, not the context held by the
        // adapter.
        GlideLoadUtils.getInstance().displayRoundImg(App._context, item.getImgurl(), (ImageView) helper.getView(R.id.iv_home_list));
    }

}
