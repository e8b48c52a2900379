/*
 * Binds each joined-circle entry to a list row. BaseQuickAdapter inflates the given layout and
 * calls convert once per item; convert writes the game name into the text view and loads the
 * entry's picture into the image view through the shared DFImage loader.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CirUserCenterBean;

import java.util.List;

public class CricleTypeAdapter extends BaseQuickAdapter<CirUserCenterBean.InfoEntity.JoinedCircleEntity, BaseViewHolder> {
    public CricleTypeAdapter(int layoutResId, @Nullable List<CirUserCenterBean.InfoEntity.JoinedCircleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CirUserCenterBean.InfoEntity.JoinedCircleEntity item) {
        helper.setText(R.id.item_circletype_gamename, item.getGname());
        DFImage.getInstance().display((ImageView) helper.getView(R.id.item_circletype_gameimg), item.getPic());
    }
}
