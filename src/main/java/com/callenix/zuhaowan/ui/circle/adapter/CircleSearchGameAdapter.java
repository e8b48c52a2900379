/*
 * Lists games returned by a circle game search, showing each game's picture as a circle and its
 * name. Data starts out empty because null is passed to BaseQuickAdapter and is supplied later
 * through that library's data methods; convert fills one recycled row per item.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchGameBean;

public class CircleSearchGameAdapter extends BaseQuickAdapter<CircleSearchGameBean, BaseViewHolder> {
    public CircleSearchGameAdapter(@LayoutRes int layoutResId) {
        super(layoutResId, null);
    }


    @Override
    public void convert(BaseViewHolder helper, CircleSearchGameBean item) {
        DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.iv_circle_pic),item.getPic());
        helper.setText(R.id.tv_circle_name,item.getGname());
    }
}
