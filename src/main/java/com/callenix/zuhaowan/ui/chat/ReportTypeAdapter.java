/*
 * Binds each report-type item to a row. The item's trimmed content goes into the name text and its
 * selected flag sets the checkbox. Taps on the row container go to the adapter's child-click
 * listener.
 */
package com.callenix.zuhaowan.ui.chat;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeBean, BaseViewHolder> {


    public static ChangeQuickRedirect changeQuickRedirect;

    public ReportTypeAdapter(int layoutResId, @Nullable List<ReportTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportTypeBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2694, new Class[]{BaseViewHolder.class, ReportTypeBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // content must be non-null, since trim is called on it directly.
        helper.setText(R.id.tv_name, item.content.trim());
        if (item.selected) {
            ((CheckBox) helper.getView(R.id.rb_type)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.rb_type)).setChecked(false);
        }
        // Registering the child id makes a tap on the row reach the adapter's item-child click
        // listener with this row's position, not the plain item click listener.
        helper.addOnClickListener(R.id.ll_reporttype);
    }
}
