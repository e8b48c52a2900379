/*
 * Shows each SelectionBean's getSelectName() in tv_text and registers tv_text for child clicks, so
 * the host's OnItemChildClickListener receives the tapped entry's position.
 */
package com.callenix.zuhaowan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SelectionBean;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<SelectionBean, BaseViewHolder> {
    public ItemAdapter(int layoutResId, List<SelectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectionBean item) {
        helper.setText(R.id.tv_text, item.getSelectName());
        helper.addOnClickListener(R.id.tv_text);

    }

}
