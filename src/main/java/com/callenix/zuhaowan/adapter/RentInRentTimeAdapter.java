/*
 * Puts each string of the list into the tv_inrenttime view of its row, one row per string, using
 * the layout given to the constructor. BaseQuickAdapter holds the list and handles view creation
 * and reuse.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RentInRentTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RentInRentTimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // If PatchProxy reports the call as supported, the setText below is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1095,
                new Class[]{BaseViewHolder.class, String.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_inrenttime, item);
    }


}
