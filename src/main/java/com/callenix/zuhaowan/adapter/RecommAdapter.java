/*
 * Binds a recommendation list with two kinds of row. Type 1 rows hold a nested three-column grid
 * of filter options, and type 2 rows show one rentable account card. convert dispatches on the
 * item type registered in the constructor to ItemOne or ItemTwo. A tapped filter option is logged
 * to Baidu Mobile Stats and posted as a SaiXuanEventBean on the DFBus singleton, where listeners
 * react to the choice. On every bind, the account card reads two membership flags from shared
 * preferences to decide whether a discount price appears. ItemOne, ItemTwo, convert and the click
 * lambda each first let a Robust patch take over their body.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFBus;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.RecommendBean;
import com.callenix.zuhaowan.bean.SaiXuanEventBean;
import com.callenix.zuhaowan.bean.SelectionBean;
import com.callenix.zuhaowan.utils.FormatUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.GlideLoadUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 推荐adapter
 */
public class RecommAdapter extends BaseMultiItemQuickAdapter<RecommendBean, BaseViewHolder> {
    /**
     * Set by the Robust runtime when a patch is loaded; while it is null, PatchProxy.proxy reports
     * unsupported and the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * convert switches on these same two numbers, so a new row kind needs both an addItemType call
     * here and a matching case there.
     */
    public RecommAdapter(List<RecommendBean> data) {
        super(data);
        addItemType(1, R.layout.item_rent_screening_condition);
        addItemType(2, R.layout.item_rent_list417);
    }

    private void ItemOne(BaseViewHolder holder, final List<SelectionBean> list) {
        // When a loaded patch supports this method, the patch has already done the work, so the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{holder, list}, this, changeQuickRedirect, false, 1066,
                new Class[]{BaseViewHolder.class, List.class}, void.class).isSupported) {
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new GridLayoutManager and ItemAdapter are created on every bind, so a recycled holder
        // never keeps the previous row's options; three options fit per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(App._context, 3));
        BaseQuickAdapter adapter = new ItemAdapter(R.layout.item_select_content, list);
        recyclerView.setAdapter(adapter);
        // Child-view clicks inside the nested grid, not whole-row clicks, trigger the filter; the
        // list captured here is the one bound in this call.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (PatchProxy.proxy(new Object[]{list, adapter1, view, new Integer(position)}, this, changeQuickRedirect, false,
                    1068, new Class[]{List.class, BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
                return;
            }
            // The bounds check drops clicks whose position is stale, e.g. position 3 against a
            // list of 3 options.
            if (list != null && list.size() > 0 && position < list.size()) {
                SelectionBean bean = list.get(position);
                // The event id joins the option's key and value, so each value gets its own
                // counter; for example, key "sort" and value "1" give "RecommListsort1".
                StatService.onEvent(mContext, "RecommList" + bean.key + bean.value, "success");
                // Posts the option's id and name under the tag "tj"; DFBus subscribers apply the
                // filter, and this adapter does not change its own data.
                DFBus.getInstance().post(new SaiXuanEventBean("tj",
                        bean.selectId,
                        bean.selectName));
            }
        });
    }


    /**
     * 租号列表item
     */
    public void ItemTwo(BaseViewHolder helper, AccountRecommBean.ListBean listBean) {
        if (PatchProxy.proxy(new Object[]{helper, listBean}, this, changeQuickRedirect, false, 1067,
                new Class[]{BaseViewHolder.class, AccountRecommBean.ListBean.class}, void.class).isSupported) {
            return;
        }
        // A type 2 row with no ListBean returns early and leaves the recycled views as they were.
        if (null == listBean) return;
        // The int casts need the stored values to be Integers; both flags default to 0 when the
        // key is absent.
        int card_switch = (int) SharedPreferencesUtils.getParam("spnameuser", "card_switch", 0);//会员卡功能的开关
        int card_status = (int) SharedPreferencesUtils.getParam("spnameuser", "card_status", 0);//会员卡状态
        //如果是0状态，金额值大于0并且card_status=1的时候显示优惠价格
        //如果是1状态，金额值大于0的时候显示优惠价格
        if ((card_switch == 1 && listBean.getAccount() > 0) || (card_switch == 0 && listBean.getAccount() > 0 && card_status == 1)) {
            // In this BaseViewHolder, setGone(id, true) makes the view visible and false makes it
            // GONE. Example: switch 0, account 5 and status 1 show the price from FormatUtil.m2(5,
            // pmoney), while the same values with status 0 hide it.
            helper.setGone(R.id.tv_discountPrice, true);
            //显示优惠价格
            helper.setText(R.id.tv_discountPrice, "¥" + FormatUtil.m2(listBean.getAccount(),
                    listBean.getPmoney()));
        } else {
            //不显示优惠价格
            helper.setGone(R.id.tv_discountPrice, false);
        }
        helper.setText(R.id.tv_rent_introduce, listBean.getPn())
                .setText(R.id.rent_item_gamequ, listBean.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, listBean.getGame_server_name())
                .setText(R.id.tv_rent_item_amount, String.valueOf(listBean.getPmoney()))
                .setText(R.id.rent_item_zutime, listBean.getSzq() + "小时起租");
        // On this list the non-member price block is always shown and the newer member price block
        // always hidden.
        helper.getView(R.id.ll_novipprice).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_vip_pricenew).setVisibility(View.GONE);

        helper.setText(R.id.tv_home_deal, "近期出租" + listBean.c_recent_rank + "次");
        // 租赁状态
        if (Integer.parseInt(listBean.getZt()) == 1 || listBean.getMaintenance_status() == 0) {

            // 是否允许预约
            if (Integer.parseInt(listBean.getBespeak_allow()) == 1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            // The banner appears when zt is 1 or maintenance_status is 0; zt and bespeak_allow
            // must be integer strings for parseInt to succeed.
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);

            // Maintenance wins over rented: with zt 0 and maintenance_status 0 the banner still
            // shows, but it reads 官方维护中 / Maintenance instead of the rented text.
            if (listBean.getMaintenance_status() == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }

        } else {
            // Both the banner and its overlay are hidden explicitly because a recycled holder may
            // still show them from an earlier rented account.
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }

        // 离线
        if (Integer.parseInt(listBean.getOffline()) == 2) {
            // An offline value of 2 shows the offline-time block, and any other integer hides it.
            helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }

        // 寄卖号栏位
        if (listBean.getJkx_userdj() != null) {
            // A null field hides the badge; a non-null value must parse as an integer, and only 1
            // shows it.
            if (Integer.parseInt(listBean.getJkx_userdj()) == 1) {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_bao).setVisibility(View.GONE);
        }


        // 能赔号栏位
        try {
            // Float.valueOf throws on null or non-numeric em, and the catch hides the badge rather
            // than failing the bind, so "0", "abc" and null all hide it while "0.5" shows it.
            if (Float.valueOf(listBean.getEm()) > 0) {
                helper.getView(R.id.iv_homepage_pei).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_pei).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.getView(R.id.iv_homepage_pei).setVisibility(View.GONE);
        }


        // 人工商栏位
        if (listBean.getInsure_id() != null) {
            // Any positive insure_id shows the badge, e.g. "12"; "0" or null hides it.
            if (Integer.parseInt(listBean.getInsure_id()) > 0) {
                helper.getView(R.id.iv_homepage_shang).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_shang).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_shang).setVisibility(View.GONE);
        }

        // 账号置顶
        if (listBean.getHao_top() != null) {
            if (Integer.parseInt(listBean.getHao_top()) == 1) {
                helper.getView(R.id.iv_homepage_ding).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_homepage_ding).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_homepage_ding).setVisibility(View.GONE);
        }

        //快速登录
        if (listBean.quick_login_status == 0) {
            // Any nonzero quick_login_status shows the quick-login badge.
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_homepage_kuai).setVisibility(View.VISIBLE);
        }

        // Empty, null or zero deposits all read 免押金, while "50" reads 押金50元.
        if (!TextUtils.isEmpty(listBean.getBzmoney()) && Float.valueOf(listBean.getBzmoney()) > 0) {
            helper.setText(R.id.rent_item_isyajin, "押金" + listBean.getBzmoney() + "元");

        } else {
            helper.setText(R.id.rent_item_isyajin, "免押金");

        }

        // 游戏平台标识
        helper.getView(R.id.iv_have_shop_hb).setVisibility(View.GONE);
        // The shop red-packet badge is hidden first, and only the branch without an android or ios
        // platform may reveal it, so platform-tagged accounts never show it.
        if (!TextUtils.isEmpty(listBean.getYx()) && listBean.getYx().equals("android")) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_android_new);

        } else if (!TextUtils.isEmpty(listBean.getYx()) && listBean.getYx().equals("ios")) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_ios_new);
        } else {
            //店铺红包
            if (listBean.is_have_shop_hb) {
                ImageView img_have_shop_hb = helper.getView(R.id.iv_have_shop_hb);
                img_have_shop_hb.setVisibility(View.VISIBLE);
                // Glide plays the bundled animated GIF and keeps its source data in the disk
                // cache.
                Glide.with(mContext)
                        .load(R.drawable.shop_red_packet_gif)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img_have_shop_hb);
            } else {
                helper.getView(R.id.iv_have_shop_hb).setVisibility(View.GONE);
            }
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }

        //不显示
        helper.setVisible(R.id.tv_dnfpl, false);
        //是否显示有赠送活动标识
        if (listBean.getHas_rent_give() == 1) {
            // Showing uses setVisible, while hiding uses setGone(false), which removes the tag
            // from layout instead of leaving an invisible gap.
            helper.setVisible(R.id.tv_rent_give_act, true);
        } else {
            helper.setGone(R.id.tv_rent_give_act, false);
        }
        // The cover image is loaded last, as a rounded image, through the application context.
        GlideLoadUtils.getInstance().displayRoundImg(App._context, listBean.getImgurl(), (ImageView) helper.getView(R.id.iv_home_list));
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1065,
                new Class[]{BaseViewHolder.class, RecommendBean.class}, void.class).isSupported) {
            return;
        }
        // Types other than 1 and 2 bind nothing, and a type 1 row with a null option list is left
        // as recycled.
        switch (item.getItemType()) {
            case 1:
                if (item.getSelectionBeanList() != null) {
                    ItemOne(helper, item.getSelectionBeanList());
                }
                break;
            case 2:
                ItemTwo(helper, item.listBean);
                break;
        }
    }
}
