/*
 * Adapts a list of SignInBean.GiftBean entries to RecyclerView rows inflated from the layout id
 * passed to the constructor, with binding for each row done in convert.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.bean.SignInBean;

import java.util.List;

public class PrizeAdapter extends BaseQuickAdapter<SignInBean.GiftBean,BaseViewHolder> {

    public PrizeAdapter(int layoutResId, @Nullable List<SignInBean.GiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SignInBean.GiftBean item) {
    }
}
