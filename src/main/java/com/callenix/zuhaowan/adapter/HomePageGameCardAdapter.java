/*
 * Binds a mixed home-page list in which each entity is either a rental game card (type 1) or a
 * video card (type 2). The constructor registers one layout per type and builds one
 * LayoutInflater. convert reads the entity's type and passes the matching bean to convertNormal or
 * convertVideo, which uses the shared inflater for its tag views.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.callenix.zuhaowan.ui.main.bean.GameCardMultipleEntity;
import com.callenix.zuhaowan.widget.CenteredImageSpan;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HomePageGameCardAdapter extends BaseMultiItemQuickAdapter<GameCardMultipleEntity, BaseViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    public HomePageGameCardAdapter(Context context, List<GameCardMultipleEntity> data) {
        super(data);
        mContext = context;
        //为数据绑定布局
        addItemType(1, R.layout.item_index_game_card);
        addItemType(2, R.layout.item_index_video_card);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void convert(BaseViewHolder helper, GameCardMultipleEntity item) {
        // A type other than 1 or 2 leaves the row unbound.
        if (item.getItemType() == 1) {
            convertNormal(helper, item.getNormalBean());
        } else if (item.getItemType() == 2) {
            convertVideo(helper, item.getVideoZoneListBean());
        }
    }

    // 视频卡片数据绑定
    private void convertVideo(BaseViewHolder helper, VideoZoneListBean item) {
        helper.setText(R.id.tv_play_length, item.getVideo_time());
        ImageView ivVideoPic = (ImageView) helper.getView(R.id.iv_video_pic);
        DFImage.getInstance().display(ivVideoPic, item.getCover_url());
        helper.setText(R.id.tv_support_num, item.getSupport_num());
        helper.setText(R.id.tv_title, item.getTitle());
        // 标签流布局绑定
        final TagFlowLayout tagFlowLayout = helper.getView(R.id.flowLayout);
        List<String> tags = item.getVideo_tag();
        // A null or empty tag list hides the layout; otherwise a new TagAdapter is set on each
        // bind, so a recycled row shows only the current tags.
        if (tags != null && tags.size() > 0) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // 设置适配器
            tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // With attachToRoot false, inflate returns the TextView itself, which the cast
                    // needs; the parent only supplies layout params.
                    TextView tv = (TextView) mInflater.inflate(R.layout.textview_video_list_tag, tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    // 普通卡片数据绑定
    private void convertNormal(BaseViewHolder helper, RentListBean item) {
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl());

        // fromHtml turns the two &nbsp; entities into non-breaking spaces before the title, giving
        // index 0 a character for the icon span to cover.
        SpannableString spannableString = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + item.getPn()));

        if (!TextUtils.isEmpty(item.getYx())) {
            if (item.getYx().equals("android")) {
                CenteredImageSpan colorSpan = new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android);
                // The span covers character 0 only, so the first space is drawn as the flag and
                // the second stays a gap; any other yx leaves both spaces plain.
                spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.getYx().equals("ios")) {
                CenteredImageSpan colorSpan = new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios);
                spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        helper.setText(R.id.tv_rent_introduce, spannableString)
                .setText(R.id.rent_item_gamequ, item.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, item.getGame_server_name());
        TextView tvRentItemAmount = (TextView) helper.getView(R.id.tv_rent_item_amount);
        Spannable wordtoSpan = new SpannableString(String.valueOf(item.getPmoney()));
        // The integer part is drawn at 19dp: for "12.5" the dot is at 2, so "12" gets the span; a
        // price with no dot gets none.
        if (String.valueOf(item.getPmoney()).indexOf(".") > 0) {
            wordtoSpan.setSpan(new AbsoluteSizeSpan(19, true), 0, String.valueOf(item.getPmoney()).indexOf(".", 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvRentItemAmount.setText(wordtoSpan);

        // When the recent count is null or empty the total is used, e.g. recent "" and c_rank 30
        // give "出租30次".
        if (item.getC_recent_rank() == null || "".equals(item.getC_recent_rank())) {
            helper.setText(R.id.tv_home_deal, "出租" + item.getC_rank() + "次");
        } else {
            helper.setText(R.id.tv_home_deal, "出租" + item.getC_recent_rank() + "次");
        }
    }
}
