/*
 * Shows the avatars of the users who liked a post, one image per row. No text is set and no click
 * targets are registered.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CirPostBean;

import java.util.List;

public class CricleThumbsAdapter extends BaseQuickAdapter<CirPostBean.PraiseInfoEntity.ListsEntity, BaseViewHolder> {

    private Context context;

    public CricleThumbsAdapter(int layoutResId, @Nullable List<CirPostBean.PraiseInfoEntity.ListsEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CirPostBean.PraiseInfoEntity.ListsEntity item) {
        // A uid of "0" uses the launcher icon for both fallback images, and every other uid uses
        // the user portrait. A null uid would throw here, because equals is called on it directly.
        if (item.getUid().equals("0")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar(),
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar(),
                    R.mipmap.portrait_user, R.mipmap.portrait_user);
        }
    }
}
