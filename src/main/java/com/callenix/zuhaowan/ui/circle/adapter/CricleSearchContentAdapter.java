/*
 * Accepts items of any type but binds nothing from them. Because convert is empty, every row shows
 * its layout exactly as inflated.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CricleSearchContentAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private Context context;

    public CricleSearchContentAdapter(Context context, int layoutResId) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
    }

}
