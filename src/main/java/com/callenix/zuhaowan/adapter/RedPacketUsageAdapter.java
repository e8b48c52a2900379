/*
 * Lists the usage records of one red packet: each row shows the type label given at construction,
 * the order id after a fixed label, the amount used formatted through the redpacket_money resource
 * and Html.fromHtml, and the use time.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RedPacketUsageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RedPacketUsageAdapter extends BaseQuickAdapter<RedPacketUsageBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedPacketUsageAdapter(int layoutResId, String redpackettype, @Nullable List<RedPacketUsageBean> data) {
        super(layoutResId, data);
        this.redpackettype = redpackettype;
    }

    /**
     * Shared by every row. The constructor always overwrites the "" default with its argument.
     */
    private String redpackettype = "";


    @Override
    public void convert(BaseViewHolder helper, RedPacketUsageBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1073, new Class[]{BaseViewHolder.class, RedPacketUsageBean.class}, void.class).isSupported) {
            return;
        }
        // The type label comes from the adapter field, not from the item, so all rows show the
        // same type.
        helper.setText(R.id.tv_red_packet_type, redpackettype)
                .setText(R.id.tv_red_packet_num, "订单编号：" + item.orderId)
                .setText(R.id.tv_red_packet_money_use, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.useMoney)))
                .setText(R.id.tv_red_packet_usetime, item.usetime);
    }
}
