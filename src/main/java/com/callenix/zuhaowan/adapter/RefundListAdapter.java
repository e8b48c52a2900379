/*
 * Binds refund records into rows showing the amount with a yuan suffix, the status description,
 * the trade number and the creation time, each read straight from the RefundListBean.ListBean
 * getters.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RefundListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RefundListAdapter extends BaseQuickAdapter<RefundListBean.ListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RefundListAdapter(int layoutResId, @Nullable List<RefundListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RefundListBean.ListBean item) {
        // Void.TYPE is the same Class object as void.class used by the other adapters.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1076, new Class[]{BaseViewHolder.class, RefundListBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The amount is joined to "元" by string concatenation, so a null amount would read
        // "null元".
        helper.setText(R.id.tv1, item.getAmount() + "元")
                .setText(R.id.tv2, item.getStatus_desc())
                .setText(R.id.tv3, item.getTrade_no())
                .setText(R.id.tv4, item.getCreate_time());
    }
}
