/*
 * Binds each shop entry in a shop hall list: logo, level badge, title, verification mark,
 * positive-rating percentage, a foldable row of tags and a horizontal strip of that shop's
 * accounts. The tag flow layout starts limited to one line. A posted check, run after layout,
 * compares its height with 30dp to decide whether to show the fold arrow, and the arrow's click
 * flips isFold and lays the tags out again. The nested ShopAccountAdapter draws each account, and
 * tapping one opens NewRentDescActivity with that account's id.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.callenix.zuhaowan.widget.LimitedTagFlowLayout;
import com.callenix.zuhaowan.widget.shop.ShopLevelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopHallAdapter extends BaseQuickAdapter<ShopHallBean.ListBean, BaseViewHolder> {

    /**
     * Serves as the context for dp conversion, tag inflation and the nested layout manager, and
     * starts the rent detail screen.
     */
    protected BaseActivity baseActivity;

    public ShopHallAdapter(int layoutResId, @Nullable List<ShopHallBean.ListBean> data, BaseActivity baseActivity) {
        super(layoutResId, data);
        this.baseActivity = baseActivity;
    }


    private String checkUrl(String url) {
        return url != null && url.startsWith("/") ? "http:" + url : url;
    }

    @Override
    public void convert(@NonNull BaseViewHolder bv, ShopHallBean.ListBean bean) {
        if (bean == null) {
            return;
        }

        // Loads the logo with a corner radius of 5 only when it is non-empty; otherwise the image
        // view is left as it was.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            DFImage.getInstance().displayRoundImg(bv.getView(R.id.iv_shop_logo), bean.getLogo(), 5);
        }
        // In this holder, setGone(id, true) makes the view visible. A level that is not a number
        // is swallowed, so the badge stays visible without a new level.
        if (!TextUtils.isEmpty(bean.getSale_level())) {
            bv.setGone(R.id.shopLevelView, true);
            ShopLevelView levelView = bv.getView(R.id.shopLevelView);
            try {
                levelView.setLevel(Integer.parseInt(bean.getSale_level()));
            } catch (Exception e) {
            }
        } else {
            bv.setGone(R.id.shopLevelView, false);
        }
        //标题
        TextView tvTitle = bv.getView(R.id.tv_title);
        // Renders the name as HTML so markup and entities display. Concatenating with "" turns a
        // null name into the text "null".
        tvTitle.setText(Html.fromHtml("" + bean.getName()));
        //认证状态 1认证
        bv.setGone(R.id.tv_authentication, "1".equals(bean.getIsrz()));
        try {
            // The rate is a fraction that is scaled and truncated: 0.987 gives "好评率98%". An
            // unparseable or null rate clears the text.
            float rate = Float.parseFloat(bean.getAppraise_rate_h());
            bv.setText(R.id.tv_feedback_rate, "好评率" + (int) (100 * rate) + "%");
        } catch (Exception e) {
            bv.setText(R.id.tv_feedback_rate, "");
        }

        // Routes taps on the go-shop button to the outer adapter's child-click listener.
        bv.addOnClickListener(R.id.tv_go_shop);

        LimitedTagFlowLayout ltf_tag = bv.getView(R.id.ltf_tag);
        ImageView ivFold = bv.getView(R.id.iv_fold);
        List<String> tags = new ArrayList<>();
        // Merges the shop's own tags with an extra "租送活动" label, which is appended last when
        // has_rent_give equals 1.
        if (bean.getShophb_tag() != null && bean.getShophb_tag().size() > 0) {
            tags.addAll(bean.getShophb_tag());
        }
        if (bean.getHas_rent_give() == 1) {
            tags.add(tags.size(), "租送活动");
        }
        if (tags.size() > 0) {
            ltf_tag.setVisibility(View.VISIBLE);
            ivFold.setVisibility(View.GONE);
            //初始化的时候隐藏收起按钮
            ltf_tag.isCanFold = false;
            // Clears the tag views left from the previous bind before the new adapter is set.
            ltf_tag.removeAllViews();
            ltf_tag.setLimitLine(1);
            // Runs after the coming layout pass, when getHeight reflects the new tags. The arrow
            // points down if isCanFold has become true after the reset above. It switches to
            // expanded with an up arrow if the layout is taller than 30dp, for example when the
            // tags wrap to two rows.
            ltf_tag.post(() -> {
                //布局完成后检查是否需要折叠
                if (ltf_tag.isCanFold) {
                    ivFold.setVisibility(View.VISIBLE);
                    ivFold.setImageResource(R.mipmap.icon_orange_arrow_down);
                }
                if (ltf_tag.getHeight() > DisplayUtil.dip2px(baseActivity, 30)) {
                    //流式布局高度超过一行时显示收起按钮
                    ltf_tag.isFold = false;
                    ltf_tag.isCanFold = true;
                    ivFold.setVisibility(View.VISIBLE);
                    ivFold.setImageResource(R.mipmap.icon_orange_arrow_up);
                }
            });
            // Inflates one TextView per tag from item_shop_hall_hb_tag, using ltf_tag only for its
            // layout params.
            ltf_tag.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(baseActivity).inflate(R.layout.item_shop_hall_hb_tag, ltf_tag, false);
                    tv.setText(tags.get(position));
                    return tv;
                }
            });

            //流式布局默认只有一行
            try {
                // getHeight here still returns the height from the row's previous layout, before
                // the new tags are laid out. The posted check above repeats this test once the new
                // layout is done.
                if (ltf_tag.getHeight() > DisplayUtil.dip2px(baseActivity, 30)) {
                    ltf_tag.isFold = false;
                    ltf_tag.isCanFold = true;
                    ivFold.setVisibility(View.VISIBLE);
                    ivFold.setImageResource(R.mipmap.icon_orange_arrow_up);
                }
            } catch (Exception e) {

            }


            // Each tap flips isFold, with a down arrow when folded and an up arrow when expanded.
            // requestLayout makes the flow layout measure again under the new fold state.
            ivFold.setOnClickListener(v -> {
                ltf_tag.isFold = !ltf_tag.isFold;
                if (ltf_tag.isFold) {
                    ivFold.setImageResource(R.mipmap.icon_orange_arrow_down);
                } else {
                    ivFold.setImageResource(R.mipmap.icon_orange_arrow_up);
                }

                ltf_tag.requestLayout();
                ltf_tag.invalidate();
            });
        } else {
            ltf_tag.setVisibility(View.GONE);
            ivFold.setVisibility(View.GONE);
        }


        RecyclerView rcvAccount = bv.getView(R.id.rcv_account);
        // Shows the account strip only when the shop has at least one account. Nested scrolling is
        // off so the horizontal list does not take part in the outer list's nested scrolling.
        if (bean.getHao_info() != null && bean.getHao_info().size() > 0) {
            rcvAccount.setVisibility(View.VISIBLE);
            rcvAccount.setNestedScrollingEnabled(false);
            // A new layout manager and adapter are created on every bind, so a recycled row always
            // shows the current shop's accounts.
            rcvAccount.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
            ShopAccountAdapter accountAdapter = new ShopAccountAdapter(R.layout.item_shop_account, bean.getHao_info());
            rcvAccount.setAdapter(accountAdapter);
            // The position indexes bean.getHao_info(), the same list handed to the nested adapter.
            // The account id travels as the "id" extra.
            accountAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent();
                intent.putExtra("id", bean.getHao_info().get(position).getId());
                intent.setClass(baseActivity, NewRentDescActivity.class);
                baseActivity.startActivity(intent);
            });
        } else {
            rcvAccount.setVisibility(View.GONE);
        }
        // Registered whether or not the strip is visible, together with the tag area below.
        bv.addOnClickListener(R.id.rcv_account);
        bv.addOnClickListener(R.id.ll_tag_flow_layout);

    }

    /**
     * Draws one account card with its game image, a "zone/server" title and its price.
     */
    private class ShopAccountAdapter extends BaseQuickAdapter<ShopHallBean.ListBean.HaoInfoBean, BaseViewHolder> {

        public ShopAccountAdapter(int layoutResId, @Nullable List<ShopHallBean.ListBean.HaoInfoBean> data) {
            super(layoutResId, data);

        }

        @Override
        public void convert(@NonNull BaseViewHolder bv, ShopHallBean.ListBean.HaoInfoBean bean) {
            if (bean == null) {
                return;
            }
            if (!TextUtils.isEmpty(bean.getGame_img_url())) {
                DFImage.getInstance().displayRoundImg(bv.getView(R.id.iv_game), bean.getGame_img_url(), 10);
            }
            bv.setText(R.id.tv_title, bean.getGame_zone_name() + "/" + bean.getGame_server_name());
            TextView tvPrice = bv.getView(R.id.tv_price);
            // Enlarges the integer part of the price to 19 dip. For 12.5 the text is "12.5" and
            // indexOf(".") is 2, so "12" gets the span. A price with no decimal point keeps the
            // default size.
            Spannable span = new SpannableString(String.valueOf(bean.getPmoney()));
            if (String.valueOf(bean.getPmoney()).indexOf(".") > 0) {
                span.setSpan(new AbsoluteSizeSpan(19, true), 0, String.valueOf(bean.getPmoney()).indexOf("."), 18);
            }
            tvPrice.setText(span);
        }
    }
}
