/*
 * Fills each activity-area tile of the rental shop with its title and loads its background image
 * from the item's image path through DFImage. The adapter starts with no rows, and data is
 * supplied later through the base adapter.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ActivityAreaBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 租客端租号商城活动区  item
 */
public class ActivityAreaAdapter extends BaseQuickAdapter<ActivityAreaBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActivityAreaAdapter(int layoutResId) {
        // The base adapter gets no list here, so rows appear only once data is set on it.
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityAreaBean item) {
        // If a patch reports it handled the call, the tile is left to it and nothing below runs.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 790,
                new Class[]{BaseViewHolder.class, ActivityAreaBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_title,item.getTitle());//标题
        //区背景
        ImageView iv_areabg=helper.getView(R.id.iv_areabg);
        DFImage.getInstance().display(iv_areabg,item.getImg_path());
    }
}
