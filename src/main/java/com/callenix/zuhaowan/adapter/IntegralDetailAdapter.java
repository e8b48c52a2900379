/*
 * Binds one points-history entry per row: its type description, its creation time and a signed
 * balance amount.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralDeailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDeailBean.DeailBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IntegralDetailAdapter(int layoutResId, @Nullable List<IntegralDeailBean.DeailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IntegralDeailBean.DeailBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 987, new Class[]{BaseViewHolder.class, IntegralDeailBean.DeailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry leaves the row unbound.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_type, item.type_desc)
                .setText(R.id.tv_date, item.create_time);
        // An is_increases of "1" prefixes a plus and "2" a minus, so a balance_score of 30 shows
        // as "+30" or "-30". is_increases must not be null, because equals is called on it.
        if (item.is_increases.equals("1")) {
            helper.setText(R.id.tv_balanceScore, "+" + item.balance_score);
        } else if (item.is_increases.equals("2")) {
            helper.setText(R.id.tv_balanceScore, "-" + item.balance_score);
        }
    }
}
