/*
 * Binds each hot-game entry to an item_free_bottom_game row. The constructor fixes that layout and
 * passes the list straight to the base adapter. convert then loads the entry's logo into iv_game
 * with corner radius 8 and shows its title in tv_game_name.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FreeGameBean;

import java.util.List;

public class FreeMainHotGameAdapter extends BaseQuickAdapter<FreeGameBean.HotEntity, BaseViewHolder> {

    public FreeMainHotGameAdapter(@Nullable List<FreeGameBean.HotEntity> data) {
        super(R.layout.item_free_bottom_game, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FreeGameBean.HotEntity hotEntity) {
        DFImage.getInstance().displayRoundImg((ImageView) holder.getView(R.id.iv_game), hotEntity.getAppLogo(), 8);
        holder.setText(R.id.tv_game_name, hotEntity.getTitle());
    }
}
