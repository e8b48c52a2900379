/*
 * Binds each referral record into a row with the referred user, the reward amount and the time. It
 * marks the user as active when the reward amount parsed as a number is above zero.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MyVavaReBean;

import java.util.List;

public class MyVavationAdapter extends BaseQuickAdapter<MyVavaReBean.ListBean, BaseViewHolder> {

    public MyVavationAdapter(int layoutResId, @Nullable List<MyVavaReBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyVavaReBean.ListBean item) {
        helper.setText(R.id.item_mypop_tjuser, item.getUserid()).
                setText(R.id.item_mypop_tjamount, item.getCashAnli()).
                setText(R.id.item_mypop_tjtime, item.getAddtime());
        // The amount must parse as a float: "0.00" shows "否" and "5" shows "是". A non-numeric
        // value makes Float.parseFloat throw NumberFormatException.
        if (Float.parseFloat(item.getCashAnli()) > 0) {
            helper.setText(R.id.item_mypop_ishy, "是");
        }else{
            helper.setText(R.id.item_mypop_ishy, "否");
        }
    }
}
