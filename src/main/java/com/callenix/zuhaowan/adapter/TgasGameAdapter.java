/*
 * Shows the mark names of a TagsGameBean's game marks in a BaseQuickAdapter, one text per row.
 * convert first lets a loaded Robust patch take over and then writes only the name into
 * item_tag_name. No child clicks are registered for these rows, so taps can reach only the
 * adapter's row-level listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TagsGameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TgasGameAdapter extends BaseQuickAdapter<TagsGameBean.GameMarkEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    public TgasGameAdapter(int layoutResId, @Nullable List<TagsGameBean.GameMarkEntity> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, TagsGameBean.GameMarkEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1193, new Class[]{BaseViewHolder.class, TagsGameBean.GameMarkEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        helper.setText(R.id.item_tag_name,item.getMarkName());
    }
}
