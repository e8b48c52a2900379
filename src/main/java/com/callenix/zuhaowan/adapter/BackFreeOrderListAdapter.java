/*
 * Binds each free-order refund row, writing the shelf id, the completed-order count, the goods
 * name and the fee straight from the bean's public fields. All four texts are set in one chained
 * call, so every recycled row is fully overwritten.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BackFreeOrderListAdapter extends BaseQuickAdapter<BackFreeOrderListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BackFreeOrderListAdapter(int layoutResId, @Nullable List<BackFreeOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BackFreeOrderListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 793,
                new Class[]{BaseViewHolder.class, BackFreeOrderListBean.class}, void.class).isSupported) {
            return;
        }
        // The shelf id gets the 货架ID: label, the count a leading space and the fee the 元 unit.
        helper.setText(R.id.tv_goodsid, "货架ID:" + item.hid)
                .setText(R.id.tv_order_num, " " + item.is_over_num)
                .setText(R.id.tv_goods_name, item.hname)
                .setText(R.id.tv_money, item.is_fee + "元");
    }

}
