/*
 * Renders the home recommendation list as two kinds of rows, chosen by each bean's item type. Type
 * 1 holds a horizontally scrolling strip of special-offer entries drawn by a nested
 * HomeSpecialAdapter, and type 2 is a single rental listing. convert sends each row to ItemOne or
 * ItemTwo. ItemOne wires the nested list and opens NewRentDescActivity with the tapped entry's id.
 * ItemTwo maps listing fields, plus two card flags read from shared preferences, onto labels,
 * badges and images. The Context given to the constructor is used to start activities, build the
 * nested adapter and load the GIF.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HomeRecommendBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SpecialRentBean;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.FormatUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeRecomentHotAdapter extends BaseMultiItemQuickAdapter<HomeRecommendBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    public HomeRecomentHotAdapter(List<HomeRecommendBean> data, Context context) {
        super(data);
        // Item type 1 maps to the special-offer strip layout and type 2 to the listing row; the
        // value from HomeRecommendBean.getItemType picks both the inflated layout and the branch
        // of convert that runs.
        addItemType(1, R.layout.home_recomm_special);
        addItemType(2, R.layout.item_rent_list417);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRecommendBean item) {
        // PatchProxy checks whether a patch registered in changeQuickRedirect handles this call;
        // when it reports isSupported, the patched code has already run and the original body
        // returns at once. The same guard opens ItemOne, ItemTwo and the click lambda.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 974, new Class[]{BaseViewHolder.class, HomeRecommendBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Types other than 1 and 2 fall through the switch without anything being bound.
        switch (item.getItemType()) {
            case 1:
                // A null offer list skips building the nested strip entirely.
                if (item.getSpecialRentBeanList() != null) {
                    ItemOne(helper, item.getSpecialRentBeanList());
                }
                break;
            case 2:
                // listBean is passed even when it is null; ItemTwo returns early in that case.
                ItemTwo(helper, item.listBean);
                break;
        }
    }

    /**
     * 活动
     */
    private void ItemOne(BaseViewHolder helper, List<SpecialRentBean> list) {
        if (PatchProxy.proxy(new Object[]{helper, list}, this, changeQuickRedirect, false, 975, new Class[]{BaseViewHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        // The one-span manager is built as VERTICAL and then switched to HORIZONTAL on the next
        // line, so the offers lay out as a single sideways-scrolling row.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        // A fresh nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous row's offers or click listener.
        BaseQuickAdapter desAdapter = new HomeSpecialAdapter(R.layout.item_home_special, mContext);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(desAdapter);
        // The listener closes over the same list that is handed to setNewData below, so the
        // clicked position indexes straight into it.
        desAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (PatchProxy.proxy(new Object[]{list, adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 977, new Class[]{List.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Taps that isFastDoubleClick judges to be a too-quick repeat are ignored.
            if (!ViewClickUtils.isFastDoubleClick()) {
                // A null or empty list ends the handler before any element is read.
                if (list == null || list.size() == 0 || list.size() < position) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, NewRentDescActivity.class);
                // The detail screen receives the offer's id under the extra key "id".
                intent.putExtra("id", list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        desAdapter.setNewData(list);
    }

    public void ItemTwo(BaseViewHolder helper, RentListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 976, new Class[]{BaseViewHolder.class, RentListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item == null) {
            return;
        }

        // Both flags come from the "spnameuser" preferences store and default to 0 when absent.
        // The returned Object is unboxed to int, so the stored values must be integers.
        int card_switch = (int) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0);
        int card_status = (int) SharedPreferencesUtils.getParam("spnameuser", "card_status", 0);
        // The discount price shows when the account value is positive and either card_switch is 1,
        // or card_switch is 0 with card_status 1. Example: card_switch 0, account 5 and
        // card_status 0 hide it; the same row with card_status 1 shows "¥" plus FormatUtil.m2 of
        // account and pmoney.
        if ((card_switch == 1 && item.getAccount() > 0)
                || (card_switch == 0 && item.getAccount() > 0 && card_status == 1)) {
            helper.setGone(R.id.tv_discountPrice, true);
            helper.setText(R.id.tv_discountPrice, "¥" + FormatUtil.m2(item.getAccount(),item.getPmoney()));
        } else {
            helper.setGone(R.id.tv_discountPrice, false);
        }
        // Sets the title, zone, server, price and minimum rental hours; an szq of 2 reads "2小时起租".
        helper.setText(R.id.tv_rent_introduce, item.getPn())
                .setText(R.id.rent_item_gamequ, item.getGame_zone_name()) //区
                .setText(R.id.rent_item_gameservice, item.getGame_server_name())  //服
                .setText(R.id.tv_rent_item_amount, String.valueOf(item.getPmoney())) //金额
                .setText(R.id.rent_item_zutime, item.getSzq() + "小时起租");
        // This row always shows the non-VIP price block and hides the VIP one.
        helper.getView(R.id.ll_novipprice).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_vip_pricenew).setVisibility(View.GONE);
        // The recent-rent count prefers c_recent_rank and falls back to c_rank when that value is
        // null or empty.
        if (item.getC_recent_rank() != null && !"".equals(item.getC_recent_rank())) {
            helper.setText(R.id.tv_home_deal, "近期出租" + item.getC_recent_rank() + "次");
        } else {
            helper.setText(R.id.tv_home_deal, "近期出租" + item.getC_rank() + "次");
        }

        // The rented-out overlay appears when zt is 1 or maintenance_status is 0. Inside it,
        // maintenance_status 0 overwrites both labels with the maintenance text, so zt 1 with
        // maintenance_status 0 reads as under maintenance, not rented. The reservation suffix
        // needs both the platform flag and the account reservation flag to equal 1.
        if (item.getZt() == 1 || item.maintenance_status == 0) {
            if (item.getPlatformBespeakAllow() == 1 && item.getBespeak_allow() == 1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);
            if (item.maintenance_status == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }
        } else {
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }

        // An offline value of 2 shows the time block. A non-empty value must parse as an integer,
        // since parseInt throws on anything else.
        if (TextUtils.isEmpty(item.getOffline()) == false && Integer.parseInt(item.getOffline()) == 2) {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }

        // This badge and the insure_id and hao_top badges below each show their icon only for
        // their set value (1, >0 and 1) and hide it on null. Any non-null string must be an
        // integer.
        if (item.getJkx_userdj() != null) {
            if (Integer.parseInt(item.getJkx_userdj()) == 1) {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
        }

        // The try block turns a null or non-numeric em, on which Float.valueOf throws, into a
        // hidden icon instead of a failed bind.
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

        // Any quick_login_status other than 0 shows the icon.
        if (item.quick_login_status == 0) {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.VISIBLE);
        }

        // A positive deposit prints as, for example, "押金50元" when bzmoney is "50"; an empty or
        // non-positive value shows the deposit-free text. A non-empty value must parse as a float.
        if (TextUtils.isEmpty(item.getBzmoney()) == false && Float.valueOf(item.getBzmoney()) > 0) {
            helper.setText(R.id.rent_item_isyajin, "押金" + item.getBzmoney() + "元");
        } else {
            helper.setText(R.id.rent_item_isyajin, "免押金");
        }

        // A yx of "android" or "ios" shows the matching platform icon and hides the red-packet
        // view; any other value, including empty, hides the platform icon.
        if (TextUtils.isEmpty(item.getYx()) == false && item.getYx().equals("android")) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_android_new);
            helper.getView(R.id.iv_have_shop_hb).setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(item.getYx()) == false && item.getYx().equals("ios")) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_ios_new);
            helper.getView(R.id.iv_have_shop_hb).setVisibility(View.GONE);
        } else {
            // The red-packet gif is shown only on rows without a platform icon.
            if (item.is_have_shop_hb) {
                ImageView pic = helper.getView(R.id.iv_have_shop_hb);
                pic.setVisibility(View.VISIBLE);
                // Glide loads the bundled drawable as an animated GIF, caching its source data on
                // disk.
                Glide.with(mContext).load(R.drawable.shop_red_packet_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(pic);
            } else {
                helper.getView(R.id.iv_have_shop_hb).setVisibility(View.GONE);
            }
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }

        // setVisible(false) makes the view INVISIBLE so it keeps its space, whereas setGone(false)
        // below removes a view from the layout.
        helper.setVisible(R.id.tv_dnfpl, false);
        //赠送活动
        if (item.has_rent_give == 1) {
            helper.setVisible(R.id.tv_rent_give_act, true);
        } else {
            helper.setGone(R.id.tv_rent_give_act, false);
        }
        // The listing image loads last, shown rounded, from imgurl.
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl());
    }
}
