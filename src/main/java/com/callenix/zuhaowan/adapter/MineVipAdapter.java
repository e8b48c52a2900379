/*
 * Renders membership plan cards, styling the position held in selectPosition as the chosen card
 * and every other row as unchosen. convert restyles every row on each bind from that field. A
 * caller that changes the choice calls setSelectPosition and then refreshes the adapter, because
 * the setter does not notify. Each card shows the plan name, its length in days and either a
 * single price or a struck-through original price next to a discounted one.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MineVipBean;

public class MineVipAdapter extends BaseQuickAdapter<MineVipBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first card is shown as chosen until a caller picks another.
     */
    private int selectPosition = 0;
    private Context context;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public MineVipAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, MineVipBean bean) {
        CheckBox cbChoosed = holder.getView(R.id.cb_choose);
        // The checkbox only mirrors selectPosition, and disabling its clicks keeps a tap from
        // moving it out of step with that field.
        cbChoosed.setClickable(false);

        // Both branches set every color and the check state, because a recycled holder keeps
        // whatever the previous row left.
        if (holder.getPosition() == selectPosition) {
            holder.setBackgroundRes(R.id.rl_vip, R.mipmap.ic_vip_card_yellow);
            holder.setTextColor(R.id.tv_card_title, Color.rgb(255, 255, 255));
            holder.setTextColor(R.id.tv_card_time, Color.rgb(255, 255, 255));
            holder.setTextColor(R.id.tv_price_symbol, Color.rgb(255, 255, 255));
            holder.setTextColor(R.id.tv_price, Color.rgb(255, 255, 255));
            holder.setTextColor(R.id.tv_original_price, Color.rgb(254, 233, 204));
            cbChoosed.setChecked(true);

        } else {
            holder.setBackgroundRes(R.id.rl_vip, R.mipmap.ic_vip_card_white);
            holder.setTextColor(R.id.tv_card_title, Color.rgb(102, 102, 102));
            holder.setTextColor(R.id.tv_card_time, Color.rgb(102, 102, 102));
            holder.setTextColor(R.id.tv_price_symbol, Color.rgb(51, 51, 51));
            holder.setTextColor(R.id.tv_price, Color.rgb(51, 51, 51));
            holder.setTextColor(R.id.tv_original_price, Color.rgb(174, 174, 174));
            cbChoosed.setChecked(false);

        }

        holder.setText(R.id.tv_card_title, bean.getCombo_name())
                .setText(R.id.tv_card_time, "(" + bean.getDays() + "天)");

        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        // With no discount price, the original-price row is hidden and cost is the price shown.
        // Otherwise cost moves into the crossed-out original price and the discount price takes
        // the main slot; for example, cost 30 and discount 25 show 25 beside "原价 ¥30".
        if (MatcherUtils.isEmpty(bean.getDiscount_price())) {
            holder.setGone(R.id.ll_original_price, false);
            holder.setText(R.id.tv_price, bean.getCost());

        } else {
            holder.setVisible(R.id.ll_original_price, true);
            holder.setText(R.id.tv_original_price, "原价 ¥" + bean.getCost());
            holder.setText(R.id.tv_price, bean.getDiscount_price());
            // setFlags replaces all paint flags of that TextView with the strike-through flag
            // alone.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // setVisible(false) makes the view INVISIBLE, so it still takes up its space in the
        // layout.
        holder.setVisible(R.id.ic_cz, false);


    }
}
