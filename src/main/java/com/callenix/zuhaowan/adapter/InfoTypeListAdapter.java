/*
 * Binds each information category to its name and to one of two action labels chosen by its
 * status: 1 shows the selected label, 0 shows the add label, and -1 hides both. The label that is
 * shown is registered for item-child clicks, so the host receives taps on it together with the
 * row's position.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class InfoTypeListAdapter extends BaseQuickAdapter<InfoTypeBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InfoTypeListAdapter(int layoutResId, @Nullable List<InfoTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InfoTypeBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 986, new Class[]{BaseViewHolder.class, InfoTypeBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The name goes through Html.fromHtml, so any HTML markup in it is rendered as formatting
        // rather than shown as literal tags.
        helper.setText(R.id.tv_type_name, Html.fromHtml(item.name));
        int status = item.status;
        if (status == -1) {
            helper.getView(R.id.tv_selected).setVisibility(View.GONE);
            helper.getView(R.id.tv_add_type).setVisibility(View.GONE);
        } else {
            // Only the visible label is registered for clicks, so each status exposes at most one
            // action.
            if (status == 1) {
                helper.getView(R.id.tv_selected).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_add_type).setVisibility(View.GONE);
                helper.addOnClickListener(R.id.tv_selected);
            } else if (status == 0) {
                helper.getView(R.id.tv_selected).setVisibility(View.GONE);
                helper.getView(R.id.tv_add_type).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tv_add_type);

            }
        }
    }
}
