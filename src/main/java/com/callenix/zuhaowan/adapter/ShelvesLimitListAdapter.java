/*
 * Fills one row per time-limited shelf entry with its number, shelf ID, status, a
 * count-hours-per-days summary, price and end time, and registers its buy and delete buttons for
 * taps.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;

import java.util.List;

public class ShelvesLimitListAdapter extends BaseQuickAdapter<TimeLimitShelfBean, BaseViewHolder> {

    public ShelvesLimitListAdapter(int layoutResId, @Nullable List<TimeLimitShelfBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeLimitShelfBean item) {
        // The time line joins three fields, so c=3, sc=2, days=7 shows "3次-2小时/7天".
        helper.setText(R.id.tv_hornid, "编号：" + item.id)
                .setText(R.id.tv_actid, "货架ID：" + item.haoId)
                .setText(R.id.tv_zt, item.statusMap)
                .setText(R.id.tv_top_time, item.c + "次-" + item.sc + "小时/" + item.days + "天")
                .setText(R.id.tv_top_price, item.money + "元")
                .setText(R.id.tv_horn_time, item.endTime);
        // Registering both child IDs lets the screen's child click listener tell buy from delete
        // by view ID, with the row position supplied by the base adapter.
        helper.addOnClickListener(R.id.btn_buy);
        helper.addOnClickListener(R.id.btn_delete);
    }
}
