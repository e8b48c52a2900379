/*
 * Binds each rent-and-give entry to one text view in a dialog list: the rent_give_dec string is
 * filled with the entry's rent and give values, and the result is rendered as HTML so the markup
 * in the resource takes effect.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;

import java.util.List;

public class RentGiveDialogAdapter extends BaseQuickAdapter<HaoRentGiveListBean,BaseViewHolder>{
    public RentGiveDialogAdapter(int layoutResId, @Nullable List<HaoRentGiveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HaoRentGiveListBean item) {
        // Both numbers are turned into strings by concatenation, so the resource's placeholders
        // receive text.
        helper.setText(R.id.tv_rent_give, Html.fromHtml(mContext.getResources().getString(R.string.rent_give_dec, item.rent + "", item.give+"")));
    }
}
