/*
 * Shows one option per HaoRentGiveListBean as a label built from rent and give, e.g. rent 3 and
 * give 1 give "租3送1", with a checkbox that mirrors isChecked.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;

import java.util.List;

public class LeasingActAdapter extends BaseQuickAdapter<HaoRentGiveListBean, BaseViewHolder> {

    public LeasingActAdapter(int layoutResId, @Nullable List<HaoRentGiveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HaoRentGiveListBean item) {
        helper.setText(R.id.tv_name, "租" + item.rent + "送" + item.give);
        // Both branches set the checkbox so a reused row never keeps the checked state of the
        // option bound before it.
        if (item.isChecked) {
            CheckBox ivSelected = helper.getView(R.id.iv_selected);
            ivSelected.setChecked(true);
        } else {
            CheckBox ivSelected = helper.getView(R.id.iv_selected);
            ivSelected.setChecked(false);
        }
    }
}
