/*
 * Lists all tag names of a TagsGameBean in a BaseQuickAdapter, one text view per row. convert
 * first lets a loaded Robust patch take over, then sets the name and registers text_item for child
 * clicks. The adapter reports those clicks through its child-click listener, together with the row
 * position.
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

public class TagsAllAdapter extends BaseQuickAdapter<TagsGameBean.AllMarkEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    public TagsAllAdapter(int layoutResId, @Nullable List<TagsGameBean.AllMarkEntity> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, TagsGameBean.AllMarkEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1187, new Class[]{BaseViewHolder.class, TagsGameBean.AllMarkEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        helper.setText(R.id.text_item,item.getName());
        helper.addOnClickListener(R.id.text_item);
    }
}
