/*
 * Binds rent-listing items to rows in a layout the caller chooses. For each item, convert loads
 * the cover image with rounded corners and builds a title that can carry a platform icon. It also
 * fills in the zone, server and minimum rental hours, and shows or hides a status banner based on
 * zt.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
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
import com.callenix.zuhaowan.widget.CenteredImageSpan;

import java.util.List;

public class FreeRentListAdapter extends BaseQuickAdapter<RentListBean, BaseViewHolder> {
    public FreeRentListAdapter(int layoutResId, @Nullable List<RentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RentListBean models) {
        DFImage.getInstance().displayRoundImg((ImageView) holder.getView(R.id.iv_home_list), models.getImgurl(), 10);
        // Html.fromHtml turns each &nbsp; into one non-breaking space, so the title is two spaces
        // and then the name. The span below covers only index 0 to 1, so the second space stays as
        // a gap between the icon and the name.
        SpannableString titleSpannableString = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + models.getPn()));
        // The leading non-breaking space is replaced by the platform flag icon
        if (!TextUtils.isEmpty(models.getYx()) && models.getYx().equals("android")) {
            titleSpannableString.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(models.getYx()) && models.getYx().equals("ios")) {
            titleSpannableString.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // A null, empty or unmatched yx drops the prefix and skips Html parsing, so any
            // entities in the name are shown exactly as typed.
            titleSpannableString = new SpannableString(models.getPn());
        }
        // The last field appends 小时起租 to szq, so a value of 3 shows as 3小时起租.
        holder.setText(R.id.tv_rent_introduce, titleSpannableString)
                .setText(R.id.rent_item_gamequ, models.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, models.getGame_server_name())
                .setText(R.id.rent_item_zutime, models.getSzq() + "小时起租");
        // Rows are recycled, so the else branch must hide both status views; without it, a row
        // reused from a zt 1 item would keep showing the 体验中 banner.
        if (models.getZt() == 1) {
            holder.setText(R.id.tv_account_status_cn, "体验中");
            holder.setText(R.id.tv_account_status_en, "Experience");
            holder.getView(R.id.ll_rentout_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_rentout_status).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_rentout_status).setVisibility(View.GONE);
            holder.getView(R.id.v_rentout_status).setVisibility(View.GONE);
        }
        // Both views get setGone(false) on every row, whatever the item holds.
        holder.setGone(R.id.rent_item_isyajin, false);
        holder.setGone(R.id.ll_otherData, false);
    }
}
