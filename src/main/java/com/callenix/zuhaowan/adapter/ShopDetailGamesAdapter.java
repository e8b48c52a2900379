/*
 * Binds game names into tappable chips for a shop detail screen, styling each by its selected
 * flag: a red gradient with white text when selected, a light background with dark text otherwise.
 * Resources are read through the context held in App rather than a passed Context.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopDetailBean;

import java.util.List;

public class ShopDetailGamesAdapter extends BaseQuickAdapter<ShopDetailBean.GameBean, BaseViewHolder> {
    public ShopDetailGamesAdapter(int layoutResId, @Nullable List<ShopDetailBean.GameBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopDetailBean.GameBean item) {
        TextView tv_gamename = helper.getView(R.id.tv_gameName);
        tv_gamename.setText(item.game_name);
        // Both branches set background and color, so a recycled chip never keeps the other state's
        // look.
        if (item.isSelected) {
            tv_gamename.setBackground(App._context.getResources().getDrawable(R.drawable.button_gradient_ff5f4f_ff1d38_15dp_bg));
            tv_gamename.setTextColor(App._context.getResources().getColor(R.color.white));

        } else {
            tv_gamename.setBackground(App._context.getResources().getDrawable(R.drawable.bg_f3f6f7_15dp));
            tv_gamename.setTextColor(App._context.getResources().getColor(R.color.color_black_333333));
        }

        // Taps reach the child click listener with the row position; the chip's style follows only
        // once the item's flag is changed and the row is bound again.
        helper.addOnClickListener(R.id.tv_gameName);
    }
}
