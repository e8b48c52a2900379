package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;

import java.util.List;

/**
 * The data list may be null; the adapter then starts empty.
 */
public class RentGiveActAdapter extends BaseQuickAdapter<HaoRentGiveListBean, BaseViewHolder> {
    public RentGiveActAdapter(int layoutResId, @Nullable List<HaoRentGiveListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final HaoRentGiveListBean item) {
        // Each row shows only the remark.
        helper.setText(R.id.tv_remark, item.remark);
    }
}
