/*
 * Binds rental price options into dialog rows, showing a title built from each option's name and
 * its amount with a yuan suffix. The base adapter calls convert once per row, and getTitleDesc
 * turns a known name into a label, some with a time window.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

public class SetMealDialogAdapter extends BaseQuickAdapter<RentGoodsDetailbean.PriceMapBean, BaseViewHolder> {
    public SetMealDialogAdapter(int layoutResId, @Nullable List<RentGoodsDetailbean.PriceMapBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RentGoodsDetailbean.PriceMapBean item) {
        helper.setText(R.id.tv_title, getTitleDesc(item.name));
        // The amount is joined to the suffix as text, e.g. 15 shows "15元".
        helper.setText(R.id.tv_price, item.money + "元");
    }

    /**
     * Maps five fixed names to display labels. Any other name, including null, yields an empty
     * title, since equals is called on the constant.
     */
    private String getTitleDesc(String name) {
        String desc = "";
        if ("十小时".equals(name)) {
            desc = "十小时";
        } else if ("包早".equals(name)) {
            desc = "包早 (07:00 - 12:00)";
        } else if ("包夜".equals(name)) {
            desc = "包夜 (22:00 - 次日07:00)";
        } else if ("日租".equals(name)) {
            desc = "包日 (24小时)";
        } else if ("周租".equals(name)) {
            desc = "包周 (168小时)";
        }
        return desc;
    }

}
