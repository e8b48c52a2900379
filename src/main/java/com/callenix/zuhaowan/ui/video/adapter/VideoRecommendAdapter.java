/*
 * Binds the rows of recommended game accounts: a name with an Android or iOS flag, a price with an
 * enlarged whole-number part, a rounded logo, server and zone, and one action button. The button's
 * label and style come from the account's state. Every state registers the same child click on
 * tv_go_rent, so this adapter's child click listener decides what a tap does. mContext supplies
 * the flag images and colors.
 */
package com.callenix.zuhaowan.ui.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.VideoPlayerItemBean;
import com.callenix.zuhaowan.widget.CenteredImageSpan;

import java.util.List;

/**
 * FileName: VideoRecommendAdapter
 */
public class VideoRecommendAdapter extends BaseQuickAdapter<VideoPlayerItemBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private String video_key;

    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

    public VideoRecommendAdapter(int layoutResId, @Nullable List<VideoPlayerItemBean.ListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoPlayerItemBean.ListBean item) {
            // The two &nbsp; become leading spaces, and character 0 is covered by the platform
            // flag. Without a known platform, the name is shown plain.
            SpannableString spannableString = new SpannableString(Html.fromHtml( "&nbsp;&nbsp;" + item.getPn()));// 转换为Html
            if (!TextUtils.isEmpty(item.getYx())&&item.getYx().equals("android")) {
                spannableString.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if(!TextUtils.isEmpty(item.getYx())&&item.getYx().equals("ios")){
                spannableString.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                spannableString=new SpannableString(item.getPn());
            }
        helper.setText(R.id.tv_title, spannableString);

        // For "¥12.50" the dot is at index 3, so characters 1 to 2 ("12") are set to 19dp. With no
        // dot (index -1) or a dot right after the ¥ (index 1), no size span is set.
        String strPriceCount = "¥" + item.getPmoney();
        Spannable span = new SpannableString(strPriceCount);
        if(strPriceCount.indexOf(".")>1){
            span.setSpan(new AbsoluteSizeSpan(19, true), 1, strPriceCount.indexOf("."), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        helper.setText(R.id.tv_price, span);
        ImageView iv = helper.getView(R.id.iv_account_logo);
        DFImage.getInstance().displayRoundImg(iv, item.getImgurl(),9);
        helper.setText(R.id.tv_zone, item.getGame_server_name() + "/" + item.getGame_zone_name());
        TextView tv_go_rent = helper.getView(R.id.tv_go_rent);
        // Priority order: a rentable account (zt "0") comes first, then a bookable one
        // (bespeak_allow "1"). Otherwise the button becomes a collect toggle that shows the
        // current collect state.
        if ("0".equals(item.getZt())) {
            tv_go_rent.setText("马上租");
            tv_go_rent.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_go_rent.setBackgroundResource(R.drawable.bg_video_recommend_go_rent);
            tv_go_rent.setClickable(true);
            helper.addOnClickListener(R.id.tv_go_rent);
        } else if ("1".equals(item.getBespeak_allow())) {
            tv_go_rent.setText("预约");
            tv_go_rent.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_go_rent.setBackgroundResource(R.drawable.bg_video_recommend_go_rent);
            tv_go_rent.setClickable(true);
            helper.addOnClickListener(R.id.tv_go_rent);
        } else {
            // Any collect value other than 0 counts as already collected.
            if (item.getCollect()==0) {
                tv_go_rent.setText("收藏");
                tv_go_rent.setTextColor(mContext.getResources().getColor(R.color.color_ff92a2b));
                tv_go_rent.setBackgroundResource(R.drawable.bg_en_ffffe0e0_fill_15dp);
                helper.addOnClickListener(R.id.tv_go_rent);
            } else {
                tv_go_rent.setText("已收藏");
                tv_go_rent.setTextColor(Color.parseColor("#FF9393"));
                tv_go_rent.setBackgroundResource(R.drawable.bg_en_ffffe0e0_fill_15dp);
                helper.addOnClickListener(R.id.tv_go_rent);
            }
        }
    }
}
