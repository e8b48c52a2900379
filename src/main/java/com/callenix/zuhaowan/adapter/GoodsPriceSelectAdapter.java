/*
 * Renders rental price options as a segmented row. Each cell shows a name and a money value with
 * the 元 suffix, and its background depends on whether the item is checked and whether it is the
 * first, last or a middle cell. Checked cells get white text and end-shaped highlight drawables,
 * plus a triangle unless the item is recommended while isPlaceOrder is set. Unchecked middle cells
 * alternate two background colors, and when isShowWrap is set, recommended ones are tinted with
 * red text. Set both flags before binding, or notify afterwards, because they are read only in
 * convert.
 */
package com.callenix.zuhaowan.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GoodsPriceSelectAdapter extends BaseQuickAdapter<RentGoodsDetailbean.PriceMapBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When true, unchecked recommended middle cells get the highlight tint and red text.
     */
    private boolean isShowWrap = false;

    public void setPlaceOrder(boolean placeOrder) {
        isPlaceOrder = placeOrder;
    }

    /**
     * When true, a checked recommended item hides its triangle.
     */
    private boolean isPlaceOrder = false;

    public GoodsPriceSelectAdapter(int layoutResId, @Nullable List<RentGoodsDetailbean.PriceMapBean> data) {
        super(layoutResId, data);

    }

    public void setShowWrap(boolean showWrap) {
        isShowWrap = showWrap;
    }

    @Override
    public void convert(BaseViewHolder helper, RentGoodsDetailbean.PriceMapBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 966, new Class[]{BaseViewHolder.class, RentGoodsDetailbean.PriceMapBean.class}, void.class).isSupported) {
            return;
        }
        // Appends 元 to money; for example, money 30 shows as "30元".
        helper.setText(R.id.tv_price_name, item.name)
                .setText(R.id.tv_price_value, item.money + "元");

        if (item.isChecked) {
            helper.setTextColor(R.id.tv_price_name, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv_price_value, mContext.getResources().getColor(R.color.white));
            // The triangle is hidden only when both conditions hold; a checked cell otherwise
            // shows it.
            if (item.isRecommend && isPlaceOrder) {
                helper.setVisible(R.id.iv_triangle, false);
            } else {
                helper.setVisible(R.id.iv_triangle, true);
            }
            // Position 0 is tested first, so in a one-item list, where 0 is also size minus 1, the
            // single cell gets the left-end drawable.
            if (helper.getPosition() == 0) {
                helper.getView(R.id.ll_bg_goods).setBackgroundResource(R.drawable.goods_rcv_f7472e_left_bg);
            } else if (helper.getPosition() == getData().size() - 1) {
                helper.getView(R.id.ll_bg_goods).setBackgroundResource(R.drawable.goods_rcv_f7472e_right_bg);
            } else {
                helper.getView(R.id.ll_bg_goods).setBackgroundResource(R.drawable.goods_rcv_f7472e_center_bg);
            }
        } else {
            helper.setTextColor(R.id.tv_price_name, mContext.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_price_value, mContext.getResources().getColor(R.color.txt_title_color));
            helper.setVisible(R.id.iv_triangle, false);
            if (helper.getPosition() == 0) {
                helper.getView(R.id.ll_bg_goods).setBackgroundResource(R.drawable.goods_rcv_ffffff_left_bg);
            } else if (helper.getPosition() == getData().size() - 1) {
                helper.getView(R.id.ll_bg_goods).setBackgroundResource(R.drawable.goods_rcv_ffffff_right_bg);
            } else {
                // Middle cells alternate by adapter position: position 2 is even and gets #F5F5F5,
                // position 3 gets #FAFAFA.
                if (helper.getAdapterPosition() % 2 == 0) {
                    helper.getView(R.id.ll_bg_goods).setBackgroundColor(Color.parseColor("#F5F5F5"));
                } else {
                    helper.getView(R.id.ll_bg_goods).setBackgroundColor(Color.parseColor("#FAFAFA"));

                }
                // This override runs after the alternating color, so it replaces that color; first
                // and last cells keep their end drawables.
                if (isShowWrap) {
                    if (item.isRecommend) {
                        helper.getView(R.id.ll_bg_goods).setBackgroundColor(Color.parseColor("#FFF1EF"));
                        helper.setTextColor(R.id.tv_price_name, Color.parseColor("#FF4949"))
                                .setTextColor(R.id.tv_price_value, Color.parseColor("#FF4949"));
                    }
                }
            }
        }
    }
}
