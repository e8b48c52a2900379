/*
 * Binds red-packet coupons into rows showing amount, type, expiry and a usage-limit line chosen
 * from rent_fee.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RedPacketBean;

import java.util.List;

public class PushRedPackageAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {

    public PushRedPackageAdapter(int layoutResId, List<RedPacketBean> data) {
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder helper, RedPacketBean item) {
        helper.setText(R.id.tv_money, item.money+"")
        .setText(R.id.tv_name, item.type_str)
        .setText(R.id.tv_outtime, "有效期至："+item.outtime);
        if (!TextUtils.isEmpty(item.rent_fee)){
            // The fee is parsed as a double and cast to int, which drops the fraction, so "0.5"
            // counts as 0 and gets the no-threshold text; text that is not a number makes
            // Double.valueOf throw NumberFormatException.
            int rent_fee = (int)Double.valueOf(item.rent_fee).doubleValue();
            if(rent_fee==0){
                helper.setText(R.id.tv_limit, "无门槛");
            }else{
                helper.setText(R.id.tv_limit, item.memo);
            }
        }
    }
}
