/*
 * Shows price options as rows holding a price, a description and a selected mark, and the
 * isSelected flag on each PriceItemBean decides how its row looks.
 */
package com.callenix.zuhaowan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.PriceItemBean;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<PriceItemBean, BaseViewHolder> {

    public PriceAdapter(int layoutResId, @Nullable List<PriceItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PriceItemBean item) {
        helper.setText(R.id.tv_price, item.price);
        helper.setText(R.id.tv_description, item.description);
        // Both branches set the background and the check icon, because a reused holder may still
        // show the other state; GONE also removes the icon's space from the layout.
        if (item.isSelected) {
            helper.itemView.setBackgroundResource(R.drawable.bg_price_selected);
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_price_unselected);
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }
}
