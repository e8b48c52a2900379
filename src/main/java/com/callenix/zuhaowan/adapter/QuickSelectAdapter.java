/*
 * Shows games for quick selection, each row holding the game name and an image drawn with rounded
 * corners through DFImage.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.QuickRentIndexBean;

import java.util.List;

public class QuickSelectAdapter extends BaseQuickAdapter<QuickRentIndexBean.GameListBean, BaseViewHolder> {

    public QuickSelectAdapter(int layoutResId, List<QuickRentIndexBean.GameListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, QuickRentIndexBean.GameListBean item) {
        // A null entry is skipped, so neither the title nor the image of that row is set.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_game_title,item.getGname());
        ImageView imageView=(ImageView)helper.getView(R.id.iv_game);
        // 8 is the rounding argument passed to displayRoundImg.
        DFImage.getInstance().displayRoundImg(imageView,item.getImgurl(),8);
    }
}
