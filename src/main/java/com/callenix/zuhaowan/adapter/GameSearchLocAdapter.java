/*
 * Shows one plain string per row in tv_name. It registers img_close and tv_name as child-click
 * targets so the host's child-click listener on the base adapter can tell a tap on the text from a
 * tap on the close icon.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GameSearchLocAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public GameSearchLocAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 962, new Class[]{BaseViewHolder.class, String.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_name, item);
        // addOnClickListener sends taps on this view id to the base adapter's child-click listener
        // instead of handling them here.
        helper.addOnClickListener(R.id.img_close);
        helper.addOnClickListener(R.id.tv_name);
    }
}
