/*
 * Binds subscribed new-game entries into list rows, each showing the game's average score, its
 * name and a picture loaded through DFImage. BaseQuickAdapter inflates the layout given to the
 * constructor and calls convert once for each bound item.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameIndexBean;

import java.util.List;

public class NewGameSubAdapter extends BaseQuickAdapter<NewGameIndexBean.ListEntity.NewGameSubscribeEntity, BaseViewHolder> {

    public NewGameSubAdapter(int layoutResId, @Nullable List<NewGameIndexBean.ListEntity.NewGameSubscribeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewGameIndexBean.ListEntity.NewGameSubscribeEntity mData) {
        // A null entry returns before any view is touched, so the row's views keep what they
        // already held.
        if (mData==null){
            return;
        }
        helper.setText(R.id.newgame_scor, mData.getAverageScoreAll()+"分")
                .setText(R.id.newgame_name,mData.getName());
        DFImage.getInstance().display((ImageView) helper.getView(R.id.newgame_img_subbg),mData.getImg(),R.mipmap.mydl_banner_bg,R.mipmap.mydl_banner_bg);
    }
}
