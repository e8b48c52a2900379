/*
 * Binds account search results to list rows, highlighting the search term from setName in the
 * title and prefixing the title with a platform icon. The term is read on every bind, so it must
 * be set before the list is refreshed for the highlight to match. Rows also get an enlarged
 * integer part of the price, promotion labels, a rented-out or maintenance overlay with a
 * free-play icon, and a deposit line.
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

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameSearchAcountBean;
import com.callenix.zuhaowan.widget.CenteredImageSpan;

import java.util.List;

public class MainSearcgListAdapter extends BaseQuickAdapter<GameSearchAcountBean.ListBean, BaseViewHolder> {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public MainSearcgListAdapter(int layoutResId, @Nullable List<GameSearchAcountBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameSearchAcountBean.ListBean item) {

        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list),
                item.getImgurl(),10);
        // Each occurrence of the term in pn is wrapped in a red font tag, e.g. term "ab" in "xaby"
        // becomes "x<font color='#F7472E'>ab</font>y", which Html.fromHtml renders as colored
        // text.
        String highlighted = "<font color='#F7472E'>"+this.name+"</font>";
        String str = this.name == null || this.name.equals("") ? "" : item.getPn().replace(this.name,highlighted);
        // The two leading &nbsp; become non-breaking spaces. The icon span over range 0..1
        // replaces the first of them.
        SpannableString star = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" +str));
        // yx picks which drawable replaces the first space; any other value rebuilds the text
        // without the two leading spaces so no gap is left.
        if(!TextUtils.isEmpty(item.getYx())&&item.getYx().equals("android")){
            star.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if(!TextUtils.isEmpty(item.getYx())&&item.getYx().equals("ios")){
            star.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            star=new SpannableString(Html.fromHtml(str));
            if (item.is_have_shop_hb) {
                // setGone shows the view when passed true and hides it when passed false.
                helper.setGone(R.id.tv_shop_red_packet, true);
            } else {
                helper.setGone(R.id.tv_shop_red_packet,false);
            }
        }

        helper.setText(R.id.tv_rent_introduce, star)
                .setText(R.id.rent_item_gamequ,item.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, item.getGame_server_name())
                .setText(R.id.rent_item_zutime, item.getSzq() + "小时起租");
        TextView tv_money = helper.getView(R.id.tv_rent_item_amount);
        // For a price string such as "12.50", indexOf(".") is 2, so "12" gets an absolute size of
        // 19 dp while ".50" keeps the view's size; with no dot, or a dot at index 0, no size span
        // is added.
        Spannable sp=new SpannableString(String.valueOf(item.getPmoney()));
        if(String.valueOf(item.getPmoney()).indexOf(".")>0){
            sp.setSpan(new AbsoluteSizeSpan(19, true), 0, String.valueOf(item.getPmoney()).indexOf("."), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tv_money.setText(sp);
        if(!TextUtils.isEmpty(item.getC_rank())){
            helper.setGone(R.id.tv_home_deal,true);
            helper.setText(R.id.tv_home_deal,"近期出租"+item.getC_rank()+"次");
        }else {
            helper.setGone(R.id.tv_home_deal,false);
        }
        // The rent-give remark shows only when has_rent_give is 1 and the remark text is not
        // empty.
        if(item.getHas_rent_give()==1&&!TextUtils.isEmpty(item.getRent_give_remark())){
            helper.setGone(R.id.tv_rent_give,true);
            helper.setText(R.id.tv_rent_give, item.getRent_give_remark());
        }else{
            helper.setGone(R.id.tv_rent_give,false);
        }
        // The red packet label and the full-give text show together only when is_have_shop_hb is
        // true and shop_hb_desc is not empty; this later decision sets the final visibility of
        // tv_shop_red_packet.
        if(item.is_have_shop_hb&&!TextUtils.isEmpty(item.getShop_hb_desc())){
            helper.setGone(R.id.tv_shop_red_packet,true);
            helper.setGone(R.id.tv_full_give, true);
            helper.setText(R.id.tv_full_give, item.getShop_hb_desc());
        }else{
            helper.setGone(R.id.tv_shop_red_packet,false);
            helper.setGone(R.id.tv_full_give, false);
        }
        ImageView view = helper.getView(R.id.iv_freePlay);
        // The overlay appears when zt parses to 1 or maintenance_status is 0; bespeak_allow equal
        // to 1 selects the longer rented-out wording.
        if (Integer.parseInt(item.getZt()) == 1 || item.getMaintenance_status() == 0) {
            if (!TextUtils.isEmpty(item.getBespeak_allow()) && Integer.parseInt(item.getBespeak_allow()) == 1) {
                helper.setText(R.id.tv_account_status_cn, "出租中/预约");
            } else {
                helper.setText(R.id.tv_account_status_cn, "出租中");
            }
            helper.setText(R.id.tv_account_status_en, "Rent Out");
            helper.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);

            // Maintenance takes precedence: both labels are overwritten after the rented-out text
            // was set.
            if (item.getMaintenance_status() == 0) {
                helper.setText(R.id.tv_account_status_cn, "官方维护中");
                helper.setText(R.id.tv_account_status_en, "Maintenance");
            }
            // freePlay 4 or 5 shows the free-play icon, in its gray variant while the overlay is
            // up and its normal variant otherwise.
            if (item.freePlay == 4||item.freePlay ==5) {
                view.setImageResource(R.drawable.free_play_gray_icon);
                helper.setGone(R.id.iv_freePlay, true);
            } else {
                helper.setGone(R.id.iv_freePlay, false);
            }
        } else {
            helper.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            helper.getView(R.id.v_rentout_status).setVisibility(View.GONE);
            if (item.freePlay == 4||item.freePlay ==5) {
                view.setImageResource(R.drawable.free_play_icon);
                helper.setGone(R.id.iv_freePlay, true);
            } else {
                helper.setGone(R.id.iv_freePlay, false);
            }
        }

        // A bzmoney above zero shows the deposit amount, e.g. "50" becomes "押金50元"; empty or
        // non-positive values show the no-deposit label.
        if(!TextUtils.isEmpty(item.getBzmoney())&&Float.valueOf(item.getBzmoney())>0){
            helper.setText(R.id.rent_item_isyajin,"押金"+item.getBzmoney()+"元");
        }else{
            helper.setText(R.id.rent_item_isyajin,"免押金");
        }
    }
}
