/*
 * Shows saved delivery addresses, one row per entry, with a checkbox image marking the default
 * one. Modify, delete and set-default controls are registered as child clicks, so the owner tells
 * them apart by view id in its item-child click listener.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralAddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SelectAreaAdapter extends BaseQuickAdapter<IntegralAddressBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectAreaAdapter(int layoutResId, @Nullable List<IntegralAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IntegralAddressBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1137, new Class[]{BaseViewHolder.class, IntegralAddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1137, new Class[]{BaseViewHolder.class, IntegralAddressBean.class}, Void.TYPE);
            return;
        }
        // Only the exact string "1" marks the default; any other value, including null, shows the
        // empty circle.
        helper.setImageResource(R.id.iv_default, "1".equals(item.getIs_default()) ? R.mipmap.checkbox_agree : R.drawable.gray_hollow_circle);
        helper.setText(R.id.tv_use_desc,item.getUsername() + " "+item.getPhone());
        // Joins province, city, district and street address with single spaces.
        helper.setText(R.id.tv_address,item.getProvince() + " "+item.getCity() + " "+item.getDistrict() + " " + item.getAddress());
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.ll_default);
    }

}
