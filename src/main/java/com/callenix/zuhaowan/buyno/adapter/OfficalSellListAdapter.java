/*
 * Binds official-sale listings into list rows. Text fields come from the item and its outlets1
 * entry, the select label comes from the first son entry, and the cover image comes from imgUrl.
 * Clicks on the select label and the go button are registered as child clicks, so they reach the
 * adapter's child-click listener rather than the row click.
 */
package com.callenix.zuhaowan.buyno.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.bean.OfficalSellBean;

import java.util.List;

public class OfficalSellListAdapter extends BaseQuickAdapter<OfficalSellBean, BaseViewHolder> {

    public OfficalSellListAdapter(int layoutResId, @Nullable List<OfficalSellBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, OfficalSellBean item) {
        helper.setText(R.id.tv_rent_introduce, item.getGtitle() + ":" + item.getOutletTitle())
                .setText(R.id.rent_item_gamename, item.getOutlets1().getGname())
                .setText(R.id.rent_item_gamequ, item.getOutlets1().getPname())
                .setText(R.id.rent_item_gameservice, item.getOutlets1().getSname())
                .setText(R.id.tv_price, "¥ " + item.getOutlets1().getMoney())
                .setText(R.id.officalsale_item_selectname,item.getOutletTitle())
                .setText(R.id.officalsale_item_select,((OfficalSellBean.SonEntity) item.getSon().get(0)).getOutletTitle()+" >");
        // The platform icon view is hidden on every row of this list.
        helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);


        if (item.getImgUrl().startsWith("http:") || item.getImgUrl().startsWith("https:")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), item.getImgUrl());
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), "http:" + item.getImgUrl());
        }
        helper.addOnClickListener(R.id.officalsale_item_select);
        helper.addOnClickListener(R.id.officalsale_item_btngo);
    }
}
