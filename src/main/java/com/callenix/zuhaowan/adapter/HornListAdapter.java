/*
 * Binds each HornBean to a row of labelled text fields and two action buttons. Taps on the buttons
 * reach the host through the adapter's item-child click callback. While a record's status text is
 * the in-progress value, both buttons are removed from the layout.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HornBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HornListAdapter extends BaseQuickAdapter<HornBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HornListAdapter(int layoutResId, @Nullable List<HornBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HornBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 979, new Class[]{BaseViewHolder.class, HornBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The number and shelf-ID labels get a fixed prefix; the remaining fields are shown as
        // returned.
        helper.setText(R.id.tv_hornid, "编号：" + item.getId())
                .setText(R.id.tv_actid, "货架ID：" + item.getHaoid())
                .setText(R.id.tv_hornzt, item.getStatusMap())
                .setText(R.id.tv_horn_detail, item.getKeywords())
                .setText(R.id.tv_horn_num, item.getBuytotal())
                .setText(R.id.tv_horn_time, item.getBuytime());

        // Only the exact status "进行中" hides the buttons as GONE; any other status, including null,
        // makes both visible.
        if ("进行中".equals(item.getStatusMap())) {
            helper.setGone(R.id.btn_buy, false).
                    setGone(R.id.btn_delete, false);
        } else {
            helper.setVisible(R.id.btn_buy, true).
                    setVisible(R.id.btn_delete, true);
        }
        // Registering these ids lets the host's item-child click listener tell buy from delete by
        // view id.
        helper.addOnClickListener(R.id.btn_buy);
        helper.addOnClickListener(R.id.btn_delete);
    }
}
