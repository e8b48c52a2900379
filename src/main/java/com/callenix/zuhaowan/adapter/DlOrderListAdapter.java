/*
 * Binds each order entry into a row with its title, status, price wrapped in currency text, and
 * duration in hours.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.DlOrderBean;

import java.util.List;

public class DlOrderListAdapter extends BaseQuickAdapter<DlOrderBean.ListEntity, BaseViewHolder> {

    private int ordertype;

    public DlOrderListAdapter(@LayoutRes int layoutResId, @Nullable List<DlOrderBean.ListEntity> data, int ordertype) {
        super(layoutResId, data);
        this.ordertype = ordertype;
    }

    @Override
    public void convert(BaseViewHolder helper, DlOrderBean.ListEntity item) {
        // Price 12 shows "¥12元" and hours 3 shows "3小时". The values are joined as they come from
        // the bean, without any number formatting.
        helper.setText(R.id.item_dlorder_title,item.getTitle())
                .setText(R.id.item_dlorder_price,"¥"+item.getPrice()+"元")
                .setText(R.id.item_dlorder_status,item.getStatusType())
                .setText(R.id.item_dlorder_time,item.getHours()+"小时");
    }

}
