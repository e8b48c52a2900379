/*
 * Binds full-screen video pages. Each VideoZoneListBean gets its title, like count and a blurred,
 * darkened cover; a VideoPlayerItemBean also gets shop, collect, like, featured account,
 * red-packet, share and more-accounts controls. Child taps are only registered through
 * addOnClickListener, so whatever item child click listener is set on this adapter handles them by
 * view ID. Each bind also queues the page's video URL with PreloadManager and preloads its cover
 * through Glide. beans is the same list passed to the base adapter, and baseActivity supplies
 * Glide's context and the back action.
 */
package com.callenix.zuhaowan.ui.video.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.VideoPlayerItemBean;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.callenix.zuhaowan.ui.video.cache.PreloadManager;
import com.callenix.zuhaowan.widget.CenteredImageSpan;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

/**
 * FileName: VideoPlayerAdapter
 */
public class VideoPlayerAdapter extends BaseQuickAdapter<VideoZoneListBean, VideoPlayerAdapter.ViewHolder> {
    private BaseActivity baseActivity;
    /**
     * Same reference as the base adapter's data. onBindViewHolder indexes it to pick what to
     * preload.
     */
    List<VideoZoneListBean> beans;

    public VideoPlayerAdapter(int layoutResId, @Nullable List<VideoZoneListBean> data, BaseActivity baseActivity) {
        super(layoutResId, data);
        beans=data;
        this.baseActivity = baseActivity;
    }

    @Override
    public void convert(@NonNull ViewHolder helper, VideoZoneListBean item) {
        helper.setText(R.id.tv_title_123, item.getTitle());
        ImageView iv = helper.getView(R.id.iv_cover_img);
        helper.addOnClickListener(R.id.iv_change);
        // The transformations apply in order: first a blur with radius 20, then a translucent
        // black color filter over the result.
        Glide.with(baseActivity)
                .load(item.getCover_url())
                .centerCrop()
                .dontAnimate()
                .bitmapTransform(new BlurTransformation(baseActivity, Glide.get(baseActivity).getBitmapPool(), 20), new ColorFilterTransformation(Glide.get(baseActivity).getBitmapPool(),0x66000000))
                .into(iv);
        helper.setText(R.id.tv_support_num, String.valueOf(item.getSupport_num()));
        // The back button finishes the whole activity, not just this page.
        helper.setOnClickListener(R.id.iv_back, v -> baseActivity.finish());
        // Plain VideoZoneListBean items get only the shared fields above, and for them the shop
        // panel is hidden.
        if (item instanceof VideoPlayerItemBean) {
            VideoPlayerItemBean videoPlayerItemBean= (VideoPlayerItemBean) item;
            if (videoPlayerItemBean.getShop()!=null) {
                // In this helper, setGone(id, true) makes the view visible and setGone(id, false)
                // removes it from layout.
                helper.setGone(R.id.ll_shop_info, true);
                helper.addOnClickListener(R.id.ll_shop_info);
                ImageView logoView=helper.getView(R.id.civ_shop_logo);
                DFImage.getInstance().display(logoView,videoPlayerItemBean.getShop().getLogo());
                helper.setText(R.id.tv_shop_name, videoPlayerItemBean.getShop().getName());
                if (!TextUtils.isEmpty(videoPlayerItemBean.getShop().getMain_game())) {
                    helper.setGone(R.id.tv_main_game, true);
                    helper.setText(R.id.tv_main_game, "主营：" + videoPlayerItemBean.getShop().getMain_game());
                }else {
                    helper.setGone(R.id.tv_main_game, false);
                }
            }else {
                helper.setGone(R.id.ll_shop_info, false);
            }

            // The collect count and animation appear only when collect_show is 1. The animation's
            // end frame (progress 1) marks an item as collected and the start frame (progress 0)
            // as not collected.
            if (videoPlayerItemBean.getCollect_show()==1) {
                helper.setGone(R.id.tv_collect_num,true);
                helper.setGone(R.id.lv_collect,true);
                helper.setText(R.id.tv_collect_num,videoPlayerItemBean.getCollect_num());
                LottieAnimationView lv_collect = helper.getView(R.id.lv_collect);
                if (videoPlayerItemBean.getCollect() == 1) {// 已收藏
                    lv_collect.setProgress(1f);
                } else {
                    lv_collect.setProgress(0f);
                }
            }else {
                helper.setGone(R.id.tv_collect_num,false);
                helper.setGone(R.id.lv_collect,false);
            }
            // Registered whether or not the collect view is shown.
            helper.addOnClickListener(R.id.lv_collect);

            LottieAnimationView lv_support = helper.getView(R.id.lv_support);
            // Same frame rule as collect: the end frame marks liked and the start frame not liked.
            if (videoPlayerItemBean.getSupport() == 1) {// 已点赞
                lv_support.setProgress(1f);
            } else {
                lv_support.setProgress(0f);
            }
            helper.addOnClickListener(R.id.lv_support);

            VideoPlayerItemBean.MainInfoBean main_info = videoPlayerItemBean.getMain_info();
            if (main_info != null) {
                helper.setGone(R.id.rl_main_account, true);
                helper.addOnClickListener(R.id.rl_main_account);
                ImageView iv_main = helper.getView(R.id.iv_main);
                String logoImg=main_info.getImgurl();
                if (!logoImg.startsWith("http")) {
                    logoImg = "http:" + logoImg;
                }
                DFImage.getInstance().displayRoundImg(iv_main, logoImg,4);
                helper.setText(R.id.tv_main_price, "¥" + main_info.getPmoney());
                // Html.fromHtml turns the two &nbsp; into leading spaces, and the flag icon span
                // replaces character 0. Without a known platform, the plain name is used with no
                // leading spaces.
                SpannableString spannableString = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + main_info.getPn()));// 转换为Html
                if (!TextUtils.isEmpty(main_info.getYx()) && main_info.getYx().equals("android")) {
                    spannableString.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (!TextUtils.isEmpty(main_info.getYx()) && main_info.getYx().equals("ios")) {
                    spannableString.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString = new SpannableString(main_info.getPn());
                }
                helper.setText(R.id.tv_main_pn, spannableString);
            } else {
                helper.setGone(R.id.rl_main_account, false);
            }
            // The red-packet icon shows for any is_have_hb other than "0", including null.
            helper.setGone(R.id.iv_shop_red,!"0".equals(videoPlayerItemBean.getIs_have_hb()));
            helper.addOnClickListener(R.id.iv_shop_red);
            helper.addOnClickListener(R.id.iv_share);

            // The more-accounts entry appears only when the recommended list is non-null and
            // non-empty.
            if (videoPlayerItemBean.getList()!=null && videoPlayerItemBean.getList().size()>0) {
                helper.setGone(R.id.ll_get_more, true);
                helper.addOnClickListener(R.id.ll_get_more);
            } else {
                helper.setGone(R.id.ll_get_more, false);
            }
        }else {
            helper.setGone(R.id.ll_shop_info, false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only positions inside beans are preloaded. The PreloadManager task is given the page
        // position along with the URL.
        if (position < beans.size()) {
            PreloadManager.getInstance(holder.itemView.getContext()).addPreloadTask(beans.get(position).getUrl(), position);
            // Uses the application context, so the request is not tied to the activity, and stores
            // the original download in Glide's disk cache before the cover is displayed.
            Glide.with(App.getApp())
                    .load(beans.get(position).getCover_url())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }
    }

    /**
     * Public and static so the base adapter can construct it from an item View.
     */
    public static class ViewHolder extends BaseViewHolder {
        public int mPosition;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
