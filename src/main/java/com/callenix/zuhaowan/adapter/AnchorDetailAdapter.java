/*
 * Binds each price entry of a detail bean into a list row. With order type 2 the row also shows
 * the live-stream price. The order type is fixed at construction, so every row of one adapter
 * takes the same branch.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ZbDsDetailBean;

import java.util.List;

public class AnchorDetailAdapter extends BaseQuickAdapter<ZbDsDetailBean.PriceEntity,BaseViewHolder> {

    private int ordertype;
    public AnchorDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ZbDsDetailBean.PriceEntity> data,int ordertype) {
        super(layoutResId, data);
        this.ordertype = ordertype;
    }

    @Override
    public void convert(BaseViewHolder helper, ZbDsDetailBean.PriceEntity item) {
            // Key and price go on two lines, so key "A" with price 10 shows "A" and then "10元/段".
            helper.setText(R.id.item_zbdetail_js,item.getKey()+"\r\n"+item.getPrice()+"元/段");
            if(ordertype==2){
                // The view is only ever made visible here, so for other order types it keeps the
                // visibility the layout gives it.
                helper.getView(R.id.item_zbdetail_zbprice).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_zbdetail_zbprice,"直播"+item.getAdd()+"元/段");
            }
    }

}
