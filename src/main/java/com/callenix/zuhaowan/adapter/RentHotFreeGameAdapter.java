/*
 * Binds each hot free game to a row showing its title and its logo clipped to a circle, using the
 * row layout the caller supplies.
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

/**
 * 热门免费游戏 适配
 */
public class RentHotFreeGameAdapter extends BaseQuickAdapter<FreeGameBean.HotEntity,BaseViewHolder> {
    public RentHotFreeGameAdapter(int layoutResId, @Nullable List<FreeGameBean.HotEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FreeGameBean.HotEntity item) {
        // The logo URL goes straight to DFImage, which draws it into the iv_circle_pic view; the
        // cast requires that view to be an ImageView.
        DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.iv_circle_pic), item.getAppLogo());
        helper.setText(R.id.tv_circle_name,item.getTitle());
    }
}
