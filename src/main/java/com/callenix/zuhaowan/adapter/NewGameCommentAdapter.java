/*
 * Binds hot-comment game entries from NewGameIndexBean. convert writes the average score with a
 * "分" suffix and the game name, then loads the game image into newgame_img_subbg.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameIndexBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * @功能模块：评论页面
 */
public class NewGameCommentAdapter extends BaseQuickAdapter<NewGameIndexBean.ListEntity.HotCommentEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewGameCommentAdapter(int layoutResId, @Nullable List<NewGameIndexBean.ListEntity.HotCommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewGameIndexBean.ListEntity.HotCommentEntity item) {
        // A supported PatchProxy result ends the call before any binding.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1042, new Class[]{BaseViewHolder.class, NewGameIndexBean.ListEntity.HotCommentEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry returns without touching the views.
        if (item == null) {
            return;
        }
        // A score of 9 renders as "9分".
        helper.setText(R.id.newgame_scor, item.getAverageScoreAll() + "分").setText(R.id.newgame_name, item.getName());
        // The banner background is used both as the placeholder and as the error image.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.newgame_img_subbg), item.getImg(), R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
    }
}
