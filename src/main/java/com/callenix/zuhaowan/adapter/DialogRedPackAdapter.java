/*
 * Fills red-packet rows in a dialog list from HbDetailBean entries. Each row gets the amount, a
 * threshold text built from order_money and money, a fixed scope text, the packet count and an
 * expiry text, and the row's use button is exposed as a child click.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RechargeRedPackBean;

import java.util.List;

public class DialogRedPackAdapter extends BaseQuickAdapter<RechargeRedPackBean.HbDetailBean, BaseViewHolder> {
    public DialogRedPackAdapter(int layoutResId, @Nullable List<RechargeRedPackBean.HbDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeRedPackBean.HbDetailBean item) {
        helper.setText(R.id.tv_red_packet_money, item.money + "")
                .setText(R.id.tv_rent_free, "\u6ee1" + item.order_money + "\u51cf" + item.money)
                .setText(R.id.tv_red_packet_usescope, "\u6240\u6709\u6e38\u620f\u79df\u8d41\u4e1a\u52a1")
                .setText(R.id.tv_red_packet_num, item.hb_count + "\u4e2a");
        // Values above 24 are shown divided by 24 with one suffix. A value of 24 or below, zero
        // included, is shown unchanged with the other suffix.
        if (item.end_time > 24) {
            helper.setText(R.id.tv_red_packet_endtime, item.end_time / 24+"\u5929");
        }else{
            helper.setText(R.id.tv_red_packet_endtime, item.end_time +"\u5c0f\u65f6");
        }
        // Registers the use button so that taps reach the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.tv_touse);
    }
}
