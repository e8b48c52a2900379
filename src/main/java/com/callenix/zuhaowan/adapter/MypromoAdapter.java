/*
 * Binds each promotion record into a row. It shows the issue label, shelf number, account
 * description, order count and reward, each prefixed with its own Chinese label. For example, a
 * total count of 3 reads "单数：3".
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MyPromoBean;

import java.util.List;

public class MypromoAdapter extends BaseQuickAdapter<MyPromoBean.ListEntity, BaseViewHolder> {

    public MypromoAdapter(int layoutResId, @Nullable List<MyPromoBean.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPromoBean.ListEntity item) {
        helper.setText(R.id.mypromo_item_timedate, "期数:" + item.getIssueDescr()).
                setText(R.id.mypromo_item_huojianum, "货架号:" + item.getHaoId()).
                setText(R.id.mypromo_item_title, item.getPn()).
                setText(R.id.mypromo_item_num, "单数：" + item.getTotalC()).
                setText(R.id.rentoutorder_item_paysave, "奖励金:" + item.getTotalCashGet());
    }
}
