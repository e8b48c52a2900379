/*
 * Turns recharge promotions into one-line rows that state the amount to pay and the red-packet
 * bonus given for it.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;

import java.util.List;

public class RechargeActivityAdapter extends BaseQuickAdapter<ReChargeMoneyBean.ActivityBean, BaseViewHolder> {
    public RechargeActivityAdapter(int layoutResId, @Nullable List<ReChargeMoneyBean.ActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReChargeMoneyBean.ActivityBean item) {
        // A null item or either amount empty returns early; otherwise pay 100 and give 10 yield
        // "满100元送10元红包".
        if (item == null||TextUtils.isEmpty(item.getPay_money())||TextUtils.isEmpty(item.getGive_money())) {
            return;
        }
        helper.setText(R.id.tv_activityContent,"满"+item.getPay_money()+"元送"+item.getGive_money()+"元红包");
    }
}
