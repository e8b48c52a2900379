/*
 * Binds each game choice in the shop hall game picker as a title with a circular icon. The row at
 * layout position 0 titled "所有游戏" uses the bundled icon_all_game image instead of a URL.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopHallBean;

import java.util.List;

/**
 * 店铺大厅选择游戏
 */
public class ShopHallSelectGameAdapter extends BaseQuickAdapter<ShopHallBean.GameListBean, BaseViewHolder> {

    public ShopHallSelectGameAdapter(int layoutResId, @Nullable List<ShopHallBean.GameListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder bv, ShopHallBean.GameListBean bean) {
        bv.setText(R.id.tv_circle_name, bean.getTitle());
        ImageView ivIcon = bv.getView(R.id.iv_circle_pic);
        // Both conditions must hold, so a "所有游戏" title in any other row still loads its imgurl.
        if (bv.getLayoutPosition() == 0 && "所有游戏".equals(bean.getTitle())) {
            DFImage.getInstance().displayCircleImg(ivIcon, R.mipmap.icon_all_game);
        } else {
            DFImage.getInstance().displayCircleImg(ivIcon, bean.getImgurl());
        }
    }
}
