/*
 * Binds each price entry of a goods detail to a row that shows its name and its amount followed by
 * 元.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.List;

public class GoodsPriceAdapter extends BaseQuickAdapter<RentGoodsDetailbean.PriceMapBean, BaseViewHolder> {


    public GoodsPriceAdapter(int layoutResId, @Nullable List<RentGoodsDetailbean.PriceMapBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentGoodsDetailbean.PriceMapBean item) {
        // money is concatenated as text, so it appears exactly as stored.
        helper.setText(R.id.tv_price_name, item.name).setText(R.id.tv_price_value, item.money + "元");
    }

}
