/*
 * Shows each red packet on a shop detail page with its amount, validity days, spend threshold and
 * a claim button. convert reads the received flag to pick the button's text and style, loading
 * colors and drawables through the Context given to the constructor, and registers the button for
 * the child click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;

import java.util.List;

public class ShopDetailRedPackageAdapter extends BaseQuickAdapter<ShopDetailRedPackageBean.RedRackageBean, BaseViewHolder> {
    private Context mContext;

    public ShopDetailRedPackageAdapter(Context mContext, int layoutResId, @Nullable List<ShopDetailRedPackageBean
            .RedRackageBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopDetailRedPackageBean.RedRackageBean item) {
        // Prefixing an empty string makes the amount text, so it is not taken as a string resource
        // ID.
        helper.setText(R.id.tv_money, "" + item.money)
                .setText(R.id.tv_indate, "有效期" + item.day + "天");
        // A limit above zero is a spend threshold, e.g. 50 shows "满50元可用"; zero or below marks a
        // packet with no threshold.
        if (item.limit > 0) {
            helper.setText(R.id.tv_limit, "满" + item.limit + "元可用");
        } else {
            helper.setText(R.id.tv_limit, "无门槛红包");
        }
        TextView tv_get = helper.getView(R.id.tv_get);
        // Unclaimed packets get the claim text in white on a gradient, claimed ones a gray label
        // on a flat background; both branches set all three so recycled rows show the right state.
        if (!item.received) {
            tv_get.setText("领取");
            tv_get.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_get.setBackground(mContext.getResources().getDrawable(R.drawable.button_gradient_ff5f4f_ff1d38_15dp_bg));
        } else {
            tv_get.setText("已领取");
            tv_get.setTextColor(mContext.getResources().getColor(R.color.color_gray_a1a0ab));
            tv_get.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f6f6f6_14dp));
        }
        // The button is registered whatever received is, so claimed rows still report taps.
        helper.addOnClickListener(R.id.tv_get);
    }
}
