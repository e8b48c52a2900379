/*
 * Binds new-game rows from NewGameListBean.ListsEntity. convert loads the banner image and writes
 * the score, name, subtitle and comment count. It then shows or hides the newgame_issub view from
 * the isyue flag.
 */
package com.callenix.zuhaowan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NewGameBotAdapter extends BaseQuickAdapter<NewGameListBean.ListsEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewGameBotAdapter(int layoutResId, @Nullable List<NewGameListBean.ListsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewGameListBean.ListsEntity item) {
        // The whole body is skipped when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1041, new Class[]{BaseViewHolder.class, NewGameListBean.ListsEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null row returns before any view is touched.
        if (item == null) {
            return;
        }
        DFImage.getInstance().display((ImageView) helper.getView(R.id.newgame_imghot), item.getImg(), R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
        // Suffixes turn raw numbers into labels, so a score of 8.5 shows "8.5分" and 12 comments
        // show "12条评论".
        helper.setText(R.id.newgame_scorhot, item.getAverageScoreAll() + "分").setText(R.id.newgame_namehot, item.getName()).setText(R.id.newgame_des, item.getSubhead()).setText(R.id.newgame_cpmmentnumhot, item.getAppraNumAll() + "条评论");
        // isyue arrives as a string. "1" shows newgame_issub and any other integer hides it. A
        // non-integer string makes parseInt throw out of convert.
        if (Integer.parseInt(item.getIsyue()) == 1) {
            helper.getView(R.id.newgame_issub).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.newgame_issub).setVisibility(View.GONE);
        }
    }
}
