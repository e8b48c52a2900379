/*
 * Binds a mixed RecyclerView list of rental entries with two row kinds. Type 1 rows host a nested
 * three-column grid of filter choices, and type 2 rows show one account's picture, title, zone,
 * price, deposit and status. convert picks renderTypeOne or renderTypeTwo from the item type. A
 * tap in the nested grid is logged to StatService and posted on DFBus as a SaiXuanEventBean, so a
 * listener elsewhere applies the filter. Each bind method first asks PatchProxy whether it handles
 * the call and returns at once if it does; ItemTwo fills a richer layout with VIP price, card
 * price and badge icons.
 */
package com.callenix.zuhaowan.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SaiXuanEventBean;
import com.callenix.zuhaowan.bean.SelectionBean;
import com.callenix.zuhaowan.utils.FormatUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CenteredImageSpan;
import com.callenix.zuhaowan.widget.VipImageSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Rows live in the list passed to the constructor, and each RentBean's item type picks one of the
 * layouts registered there.
 */
public class RentListAdapter extends BaseMultiItemQuickAdapter<RentBean, BaseViewHolder> {
    /**
     * Static hook handed to every PatchProxy.proxy check in this class, together with that call's
     * arguments and types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Registers the two row layouts: type 1 for filter-condition rows and type 2 for
     * rental-account rows; an item whose type matches neither has no layout here.
     */
    public RentListAdapter(List<RentBean> data) {
        super(data);
        addItemType(1, R.layout.item_rent_screening_condition);
        addItemType(2, R.layout.item_rent_activity_adapter);
    }
    @Override
    public void convert(BaseViewHolder helper, RentBean item) {
        // When PatchProxy reports the call as supported, it has already been handled, so the
        // normal binding is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1096, new Class[]{BaseViewHolder.class, RentBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 1 rows are bound only when they carry a selection list; any other type value falls
        // through the switch and leaves the row as inflated.
        switch (item.getItemType()) {
            case 1:
                if (item.getSelectionBeanList() != null)
                    renderTypeOne(helper, item.getSelectionBeanList());
                break;
            case 2:
                renderTypeTwo(helper, item.getRentListBean());
                break;
        }
    }


    /**
     * Builds a fresh three-column GridLayoutManager and ItemAdapter on every bind, so a recycled
     * row never keeps the previous row's filter list.
     */
    private void renderTypeOne(BaseViewHolder helper, List<SelectionBean> selectionBeanList) {
        if (PatchProxy.proxy(new Object[]{helper, selectionBeanList}, this, changeQuickRedirect, false, 1097, new Class[]{BaseViewHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(App._context, 3));
        ItemAdapter adapter = new ItemAdapter(R.layout.item_select_content, selectionBeanList);
        mRecyclerView.setAdapter(adapter);
        // The listener captures selectionBeanList, so a click position indexes straight into the
        // list bound here.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (PatchProxy.proxy(new Object[]{selectionBeanList, adapter1, view, position}, this, changeQuickRedirect, false, 1100, new Class[]{List.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (selectionBeanList != null && selectionBeanList.size() > 0) {
                // Ignores a position past the end of the list, e.g. position 3 on a three-item
                // list returns without logging or posting.
                if (position >= selectionBeanList.size()) {
                    return;
                }
                SelectionBean bean = selectionBeanList.get(position);
                // The statistics event id is "RentList" followed by the bean's key and value,
                // concatenated with no separator.
                StatService.onEvent(mContext, "RentList" + bean.key + bean.value, "success");
                // Posts the chosen filter with the fixed code "104" plus its id and name; the
                // DFBus subscriber does the filtering, and this adapter changes no data itself.
                DFBus.getInstance().post(new SaiXuanEventBean("104", bean.selectId, bean.selectName));
            }
        });
    }

    /**
     * Fills one rental-account row; rentListBean must be non-null because its getters are called
     * without a check.
     */
    private void renderTypeTwo(BaseViewHolder helper, RentListBean rentListBean) {
        if (PatchProxy.proxy(new Object[]{helper, rentListBean}, this, changeQuickRedirect, false, 1098, new Class[]{BaseViewHolder.class, RentListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), rentListBean.getImgurl(), 10);
        // Prefixes the title with two non-breaking spaces so the platform icon can replace the
        // first and the second keeps a gap, e.g. title "abc" becomes icon, space, "abc".
        SpannableString spannableString = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + rentListBean.getPn()));
        // yx equal to "android" or "ios" picks the flag drawable, and the span covers only index
        // 0.
        if (!TextUtils.isEmpty(rentListBean.getYx()) && rentListBean.getYx().equals("android")) {
            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android);
            spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(rentListBean.getYx()) && rentListBean.getYx().equals("ios")) {
            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios);
            spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With no known platform, the title is used as-is, with no HTML parsing and no leading
            // spaces.
            spannableString = new SpannableString(rentListBean.getPn());
            if (rentListBean.is_have_shop_hb) {
                helper.setGone(R.id.tv_shop_red_packet, true);
            } else {
                helper.setGone(R.id.tv_shop_red_packet, false);
            }
        }
        // The hours suffix is appended to szq, e.g. szq 2 gives "2小时起租".
        helper.setText(R.id.tv_rent_introduce, spannableString)
                .setText(R.id.rent_item_gamequ, rentListBean.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, rentListBean.getGame_server_name())
                .setText(R.id.rent_item_zutime, rentListBean.getSzq() + "小时起租");
        TextView amount = helper.getView(R.id.tv_rent_item_amount);
        // Draws the part before the decimal point at 19dp while the rest keeps the view's size:
        // price 12.5 gives "12.5", the dot is at index 2, so "12" is enlarged.
        Spannable spanStr = new SpannableString(String.valueOf(rentListBean.getPmoney()));
        // indexOf returns -1 when there is no dot, so a whole-number string gets no size span.
        if (String.valueOf(rentListBean.getPmoney()).indexOf(".") > 0) {
            spanStr.setSpan(new AbsoluteSizeSpan(19, true), 0, String.valueOf(rentListBean.getPmoney()).indexOf("."), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        amount.setText(spanStr);
        // The recent count is used when present; a null or empty c_recent_rank falls back to
        // c_rank.
        if (TextUtils.isEmpty(rentListBean.getC_recent_rank())) {
            helper.setText(R.id.tv_home_deal, "近期出租" + rentListBean.getC_rank() + "次");
        } else {
            helper.setText(R.id.tv_home_deal, "近期出租" + rentListBean.getC_recent_rank() + "次");
        }
        // The giveaway remark shows only when has_rent_give is 1 and the remark is non-empty;
        // setGone(id, true) makes a view visible, and false makes it GONE.
        if (rentListBean.has_rent_give == 1 && !TextUtils.isEmpty(rentListBean.getRent_give_remark())) {
            helper.setGone(R.id.tv_rent_give, true);
            helper.setText(R.id.tv_rent_give, rentListBean.getRent_give_remark());
        } else {
            helper.setGone(R.id.tv_rent_give, false);
        }
        // The shop red-packet badge and its description share this one condition, and both are
        // removed from layout when it fails.
        if (rentListBean.is_have_shop_hb && !TextUtils.isEmpty(rentListBean.getShop_hb_desc())) {
            helper.setGone(R.id.tv_shop_red_packet, true);
            helper.setGone(R.id.tv_full_give, true);
            helper.setText(R.id.tv_full_give, rentListBean.getShop_hb_desc());
        } else {
            helper.setGone(R.id.tv_shop_red_packet, false);
            helper.setGone(R.id.tv_full_give, false);
        }
        ImageView iv_freePlay = helper.getView(R.id.iv_freePlay);
        // The status banner shows when zt is 1 or maintenance_status is 0; the rent-out labels are
        // written first so that the maintenance check below can overwrite them.
        if (rentListBean.getZt() == 1 || rentListBean.maintenance_status == 0) {
            // Both the platform flag and the account's own booking flag must be 1 for the
            // rent-out-with-booking label.
            if (rentListBean.getPlatformBespeakAllow() == 1 && rentListBean.getBespeak_allow() == 1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);
            // Must run after the rent-out labels, because it replaces the text in the same two
            // views.
            if (rentListBean.maintenance_status == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }
            // freePlay 4 or 5 shows the free-play icon, gray in this banner branch; any other
            // value hides it.
            if (rentListBean.freePlay == 4 || rentListBean.freePlay == 5) {
                iv_freePlay.setImageResource(R.drawable.free_play_gray_icon);
                helper.setGone(R.id.iv_freePlay, true);
            } else {
                helper.setGone(R.id.iv_freePlay, false);
            }
        } else {
            // Without the banner, the free-play icon, when shown, uses the colored drawable
            // instead of the gray one.
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
            if (rentListBean.freePlay == 4 || rentListBean.freePlay == 5) {
                iv_freePlay.setImageResource(R.drawable.free_play_icon);
                helper.setGone(R.id.iv_freePlay, true);
            } else {
                helper.setGone(R.id.iv_freePlay, false);
            }
        }
        // A non-empty deposit above zero shows its amount, e.g. "50" gives "押金50元"; "0" or an
        // empty value shows the no-deposit label.
        if (!TextUtils.isEmpty(rentListBean.getBzmoney()) && Float.valueOf(rentListBean.getBzmoney()) > 0) {
            helper.setText(R.id.rent_item_isyajin, "押金" + rentListBean.getBzmoney() + "元");
        } else {
            helper.setText(R.id.rent_item_isyajin, "免押金");
        }
    }

    /**
     * Binds a layout with card and VIP prices, status banner, offline timer and badge icons from
     * one RentListBean, and returns early for a null item.
     */
    private void ItemTwo(BaseViewHolder helper, RentListBean item) {
        Object arrayOfObject[] = new Object[]{helper, item};
        if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 1099, new Class[]{BaseViewHolder.class, RentListBean.class}, Void.TYPE).isSupported) {
            return;
        } else if (item == null) {
            return;
        } else {
            /**
             * 卡金卡状态
             */
            int cardSwitch = (int) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0);
            int cardStatus = (int) SharedPreferencesUtils.getParam("spnameuser", "card_status", 0);
            // && binds before ||, so this reads (switch 1 and account > 0) or (switch 0 and
            // account > 0 and status 1); e.g. switch 0 with status 0 hides the card price even
            // when account is positive.
            if (cardSwitch == 1 && item.getAccount() > 0 || cardSwitch == 0 && item.getAccount() > 0 && cardStatus == 1) {
                helper.setGone(R.id.tv_discountPrice, true);
                // The price text is a yen sign followed by what FormatUtil.m2 builds from account
                // and pmoney.
                helper.setText(R.id.tv_discountPrice, "\u00a5" + FormatUtil.m2(item.getAccount(), item.getPmoney()));
            } else {
                helper.setGone(R.id.tv_discountPrice, false);
            }
            helper.setText(R.id.tv_rent_introduce, item.getPn())
                    .setText(R.id.rent_item_gamequ, item.getGame_zone_name())
                    .setText(R.id.rent_item_gameservice, item.getGame_server_name())
                    .setText(R.id.tv_rent_item_amount, String.valueOf(item.getPmoney()))
                    .setText(R.id.rent_item_zutime, item.getSzq() + "小时起租");
            // Stays 0 when the discount string is null or not a number, because the caught
            // exception leaves it unchanged, and 0 selects the normal price layout.
            float discount_value = 0;
            try {
                discount_value = Float.parseFloat(item.getDiscount_value());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a discount strictly between 0 and 10 counts: "8.5" shows the VIP tag and price,
            // while "10" or "0" keeps the normal price.
            if (discount_value < 10 && discount_value > 0) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.rent_vip_tag);
                // Fixed bounds from the dp_45 and dp_16 dimensions give the tag drawable a size,
                // which the image span needs in order to draw it.
                drawable.setBounds(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_45), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16));
                // Of the two leading spaces, the first is covered by the tag image and the second
                // separates it from the title.
                SpannableString spannableString = new SpannableString("  " + item.getPn());
                VipImageSpan vipImageSpan = new VipImageSpan(drawable);
                spannableString.setSpan(vipImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_rent_introduce, spannableString);
                helper.getView(R.id.ll_novipprice).setVisibility(View.GONE);
                helper.getView(R.id.ll_vip_pricenew).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_rent_item_amountvip, item.getDiscount_price())
                        .setText(R.id.tv_vipzk, "VIP" + item.getDiscount_value());
            } else {
                helper.getView(R.id.ll_novipprice).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_vip_pricenew).setVisibility(View.GONE);
            }
            //近期排名出租信息
            if (null != item.getC_recent_rank() && !"".equals(item.getC_recent_rank())) {
                helper.setText(R.id.tv_home_deal, "近期出租" + item.getC_recent_rank() + "次");
            } else {
                helper.setText(R.id.tv_home_deal, "近期出租" + item.getC_rank() + "次");
            }
            //出租状态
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
            // The offline timer shows only when offline parses to exactly 2; an empty value hides
            // it without parsing.
            if (TextUtils.isEmpty(item.getOffline()) || Integer.parseInt(item.getOffline()) != 2) {
                helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
            }

            // Each badge below is hidden when its field is null and shown only for its trigger
            // value: jkx_userdj 1, em above 0, insure_id above 0, hao_top 1.
            if (item.getJkx_userdj() != null) {
                int jkxUserdj_ = Integer.parseInt(item.getJkx_userdj());
                if (jkxUserdj_ == 1) {
                    helper.getView(R.id.iv_homepage_bao).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
            }
            // em is parsed inside try, so a null or non-numeric value hides the badge instead of
            // aborting the bind.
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

            if (!TextUtils.isEmpty(item.getBzmoney()) && Float.valueOf(item.getBzmoney()) > 0) {
                helper.setText(R.id.rent_item_isyajin, "押金" + item.getBzmoney() + "元");
            } else {
                helper.setText(R.id.rent_item_isyajin, "免押金");
            }
            // quick_login_status 0 hides the quick-login badge; any other value shows it.
            if (item.quick_login_status == 0) {
                helper.getView(R.id.iv_homepage_kuai).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_homepage_kuai).setVisibility(View.VISIBLE);
            }
            // Hidden first so a recycled row keeps no red-packet GIF; it is shown again only for
            // rows with no known platform.
            helper.getView(R.id.iv_have_shop_hb).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getYx()) && item.getYx().equals("android")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_android_new);
            } else if (!TextUtils.isEmpty(item.getYx()) && item.getYx().equals("ios")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_ios_new);
            } else {
                if (item.is_have_shop_hb) {
                    ImageView iv_have_shop_hb = helper.getView(R.id.iv_have_shop_hb);
                    iv_have_shop_hb.setVisibility(View.VISIBLE);
                    // Glide plays the animated red-packet drawable into the view and keeps the
                    // source data in its disk cache.
                    Glide.with(mContext).load(R.drawable.shop_red_packet_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_have_shop_hb);
                } else {
                    helper.getView(R.id.iv_have_shop_hb).setVisibility(View.GONE);
                }
                helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
            }
            // The fatigue text needs both dnfInfoPl and a non-empty percent, e.g. "35" gives
            // "疲劳剩余：35%"; setVisible(false) keeps the view's space, unlike setGone.
            if (item.dnfInfoPl != null && !TextUtils.isEmpty(item.dnfInfoPl.pl_left_persent)) {
                helper.setVisible(R.id.tv_dnfpl, true);
                helper.setText(R.id.tv_dnfpl, "疲劳剩余：" + item.dnfInfoPl.pl_left_persent + "%");
            } else {
                helper.setVisible(R.id.tv_dnfpl, false);
            }
            // Shown with setVisible but hidden with setGone, so a hidden giveaway tag gives up its
            // space.
            if (item.has_rent_give == 1) {
                helper.setVisible(R.id.tv_rent_give_act, true);
            } else {
                helper.setGone(R.id.tv_rent_give_act, false);
            }
            // The image is loaded last, through the two-argument displayRoundImg form.
            DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl());
        }
    }

}
