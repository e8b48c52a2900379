/*
 * Fills each row of a help list with the pn text of its OrderHelpBean, using the layout id passed
 * to the constructor; the Context handed in is kept in a field.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderHelpBean;

import java.util.List;

public class OrderHelpAdapter extends BaseQuickAdapter<OrderHelpBean, BaseViewHolder> {

    private Context context;

    public OrderHelpAdapter(int layoutResId, @Nullable List<OrderHelpBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderHelpBean item) {
        helper.setText(R.id.tv_help, item.getPn());
    }
}
