/*
 * Binds each NGReviewBean.ListsEntity comment row. convert loads the commenter's avatar, then sets
 * the name, the time and a body parsed from HTML.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NGReviewBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * @功能模块：新游评论adapter
 */

public class NGReviewAdapter extends BaseQuickAdapter<NGReviewBean.ListsEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NGReviewAdapter(int layoutResId, @Nullable List<NGReviewBean.ListsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NGReviewBean.ListsEntity item) {
        // A supported PatchProxy result means the redirect handled the row, so nothing below runs.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1040, new Class[]{BaseViewHolder.class, NGReviewBean.ListsEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires the avatar value to be a String. The default portrait is both the
        // placeholder and the error image.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar), (String) item.getHeadImg(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        // Html.fromHtml turns markup in the content into styled text, so tags render as formatting
        // instead of showing literally.
        helper.setText(R.id.detail_name, item.getUsername()).setText(R.id.detail_time, item.getAddTime()).setText(R.id.detail_comdetail, Html.fromHtml(item.getContent()));
    }
}
